// Robolectric shadow for android.location.Geocoder: one list of answers shared by every Geocoder (Robolectric's own
// shadow keeps them per instance, out of reach of the Geocoders the app creates on its threads).
package com.renvevan.rentcarapplication.shadows;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowSharedGeocoder {
    /** What getFromLocation answers (at most maxResults of it); set by tests. */
    public static volatile List<Address> fromLocation = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> all = fromLocation;
        return new ArrayList<>(all.subList(0, Math.min(maxResults, all.size())));
    }
}
