// Stand-in for Google Maps' Cap: how a polyline end is drawn.
package com.google.android.gms.maps.model;

public class Cap {
    Cap() { }
}
