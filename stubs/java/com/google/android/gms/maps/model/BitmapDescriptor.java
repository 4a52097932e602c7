// Stand-in for Google Maps' BitmapDescriptor: a marker/cap image; nothing reads it back.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() { }
}
