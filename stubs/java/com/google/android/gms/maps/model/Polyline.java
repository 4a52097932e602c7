// Stand-in for Google Maps' Polyline: a line's points; its style is not kept.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() { return points; }

    public void setStartCap(Cap cap) { }

    public void setEndCap(Cap cap) { }

    public void setWidth(float width) { }

    public void setColor(int color) { }

    public void setJointType(int jointType) { }
}
