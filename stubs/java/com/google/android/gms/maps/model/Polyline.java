// Stand-in for Google Maps' Polyline: a line's points and style as set on it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final boolean clickable;
    private Cap startCap;
    private Cap endCap;
    private float width = 10;
    private int color = 0xff000000;
    private int jointType = JointType.DEFAULT;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        clickable = options.isClickable();
    }

    public List<LatLng> getPoints() { return points; }

    public boolean isClickable() { return clickable; }

    public void setStartCap(Cap cap) { startCap = cap; }

    public Cap getStartCap() { return startCap; }

    public void setEndCap(Cap cap) { endCap = cap; }

    public Cap getEndCap() { return endCap; }

    public void setWidth(float width) { this.width = width; }

    public float getWidth() { return width; }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public void setJointType(int jointType) { this.jointType = jointType; }

    public int getJointType() { return jointType; }
}
