// Robolectric shadow standing in for the device's geocoding backend, which Robolectric lacks (there the
// blocking Geocoder calls wait 15 s and fail): it answers from the places a test registers.
package com.renvevan.rentcarapplication.shadows;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Use with @Config(shadows = ShadowPlacesGeocoder.class); the blocking calls go through the listener forms. */
@Implements(Geocoder.class)
public class ShadowPlacesGeocoder {
    private static final Map<String, double[]> PLACES = new LinkedHashMap<>();

    public static void addPlace(String addressLine, double lat, double lng) {
        PLACES.put(addressLine, new double[]{lat, lng});
    }

    public static void clear() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The registered places within about a kilometre of these coordinates, nearest first. */
    @Implementation
    protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
        List<Address> out = new ArrayList<>();
        PLACES.forEach((name, p) -> { if (Math.hypot(p[0] - lat, p[1] - lng) < 0.01) out.add(address(name, p)); });
        out.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng)));
        listener.onGeocode(out.subList(0, Math.min(max, out.size())));
    }

    /** The registered place of exactly this name, if any. */
    @Implementation
    protected void getFromLocationName(String name, int max, double lowLat, double lowLng, double upLat, double upLng,
                                       Geocoder.GeocodeListener listener) {
        List<Address> out = new ArrayList<>();
        if (PLACES.containsKey(name)) out.add(address(name, PLACES.get(name)));
        listener.onGeocode(out);
    }

    private static Address address(String name, double[] p) {
        Address a = new Address(Locale.TAIWAN);
        a.setAddressLine(0, name);
        a.setLatitude(p[0]);
        a.setLongitude(p[1]);
        return a;
    }
}
