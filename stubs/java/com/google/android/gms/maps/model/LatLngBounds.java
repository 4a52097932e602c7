// Stand-in for Google Maps' LatLngBounds (the app only declares a LatLngBounds.Builder field).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    private LatLngBounds() { }

    public static final class Builder {
    }
}
