// Stand-in for Google Maps' CustomCap: a polyline end drawn with a bitmap.
package com.google.android.gms.maps.model;

public final class CustomCap extends Cap {
    public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
    }
}
