/*
 * Tests the home screen on a Robolectric map. A fixed geocoder place answers for LAT/LNG, and
 * locate feeds that position, so the user marker, its title and the call extras are predictable.
 * started logs in at a level, launches the app, follows to MainActivity and waits until mapOf
 * returns the map. Drivers and bookings are set up through control and booked before the screen is
 * driven. The badge and session tests then read back the badge counts and the login state kept in
 * MMKV.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.renvevan.rentcarapplication.shadows.ShadowPlacesGeocoder;
import com.renvevan.rentcarapplication.view.activities.AppointInfoSpeActivity;
import com.renvevan.rentcarapplication.view.activities.ComCallCarActivity;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.RunningCaseComActivity;
import com.renvevan.rentcarapplication.view.activities.SpeCallCarActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The home screen (MainActivity, /main/home): map, own position, nearby drivers, tabs and badges. */
@Config(shadows = ShadowPlacesGeocoder.class)
public class HomeTest extends AppTest {
    /**
     * The position fed to locate and registered with the geocoder in device(); it is also the
     * expected camera target and call extra.
     */
    private static final double LAT = 25.0330, LNG = 121.5654;
    private static final String INSTANT = "{\"awaited_address\":\"B\",\"latitude\":25.03,\"longitude\":121.56,\"payment_method\":\"cash\"}";

    @Before
    public void device() {
        // Each test starts with only the one known place; the failure test clears it again so that
        // lookup finds nothing.
        ShadowPlacesGeocoder.clear();
        ShadowPlacesGeocoder.addPlace("110台灣台北市信義區市府路1號", LAT, LNG);
    }

    /** Home as a logged-in start opens it (the stored level comes as loginFlag). */
    private MainActivity started(String level) {
        loggedIn(level);
        return started();
    }

    private MainActivity started() {
        // Starts the app as a normal launch and follows it to home; the stored level decides which
        // screens home opens.
        launch(null);
        MainActivity home = follow(MainActivity.class);
        waitUntil(() -> mapOf(home) != null);
        return home;
    }

    private static GoogleMap mapOf(MainActivity home) {
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> m[0] = g);
        idle();
        return m[0];
    }

    private static Marker userMarker(GoogleMap map) {
        // Only the user marker has a title and driver markers have none, so the first titled
        // marker is the user's once one exists.
        waitUntil(() -> map.getMarkers().stream().anyMatch(m -> m.getTitle() != null));
        return map.getMarkers().stream().filter(m -> m.getTitle() != null).findFirst().get();
    }

    @Test
    public void homeShowsOwnPositionAndNearDriversAndMarkerOpensCommonCall() {
        control("drivers", "{\"lat\":25.0340,\"lng\":121.5660}");
        // The second driver is far from LAT/LNG, so exactly two markers, the user and the near
        // driver, are expected.
        control("drivers", "{\"lat\":24.1815,\"lng\":120.5988}"); // near the default position only
        MainActivity home = started("common");
        GoogleMap map = mapOf(home);
        locate(LAT, LNG);
        Marker me = userMarker(map);
        waitUntil(() -> map.getMarkers().size() == 2);
        // The expected title is shorter than the place registered in device(), so the marker shows
        // the geocoded address with its leading part removed.
        assertEquals("台北市信義區市府路1號", me.getTitle());
        assertEquals(new LatLng(LAT, LNG), me.getPosition());
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        // Picks whichever of the two markers is not the user's.
        Marker driver = map.getMarkers().get(map.getMarkers().get(0) == me ? 1 : 0);
        assertEquals(new LatLng(25.0340, 121.5660), driver.getPosition());

        // Invoked directly on the registered listener, because no info window is clicked in the
        // test.
        map.getOnInfoWindowClickListener().onInfoWindowClick(me);
        Intent call = nextStarted(ComCallCarActivity.class);
        assertEquals(LAT, call.getDoubleExtra("getLatitude", 0), 1e-9);
        assertEquals(LNG, call.getDoubleExtra("getLongitude", 0), 1e-9);
        assertEquals("台北市信義區市府路1號", call.getStringExtra("getStartAddress"));
    }

    @Test
    public void specialMembersMarkerAndAppointmentsOpenTheSpecialScreens() {
        MainActivity home = started("special");
        GoogleMap map = mapOf(home);
        locate(LAT, LNG);
        Marker me = userMarker(map);
        map.getOnInfoWindowClickListener().onInfoWindowClick(me);
        Intent call = nextStarted(SpeCallCarActivity.class);
        assertEquals(LAT, call.getDoubleExtra("getLatitude", 0), 1e-9);
        assertEquals("台北市信義區市府路1號", call.getStringExtra("getStartAddress"));
        click(home, R.id.ll_takecar_info);
        // For a special member the appointment entry under the records tab opens the special
        // appointment screen.
        click(home, R.id.ll_click_appoint);
        nextStarted(AppointInfoSpeActivity.class);
    }

    @Test
    public void failedGeocodingShowsToastAndNoUserMarker() {
        ShadowPlacesGeocoder.clear();
        MainActivity home = started("common");
        GoogleMap map = mapOf(home);
        locate(LAT, LNG);
        waitUntil(() -> "Google地圖解析失敗".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map.getMarkers().stream().noneMatch(m -> m.getTitle() != null));
    }

    @Test
    public void fastCallPassesTheStoredLevelAndWithoutOneAsksToRestart() {
        MainActivity home = started("common");
        click(home, R.id.ll_click_fastcall);
        assertEquals("common", nextStarted(ComCallCarActivity.class).getStringExtra("loginFlag"));
        // With the stored level emptied, fast call shows a toast and starts nothing.
        MMKV.defaultMMKV().encode("loginFlag", "");
        click(home, R.id.ll_click_fastcall);
        assertEquals("請退出APP后再試", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void recordsTabCountsBadgesAndOpensItsScreens() {
        loggedIn("common");
        // A searching instant call counts as one running case, so the records badge first reads 1.
        booked("instant", INSTANT); // searching instant call: a running case
        MainActivity home = started();
        TextView record = home.findViewById(R.id.tv_count_record);
        waitUntil(() -> record.getText().toString().equals("1") && home.findViewById(R.id.count_record_view).getVisibility() == View.VISIBLE);
        // A time one day ahead, in the date pattern the booking body uses, makes the next bookings
        // preorders.
        String later = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-M-d H:m"));
        String booked = "{\"start\":\"A\",\"latitude\":25.03,\"longitude\":121.56,\"payment_method\":\"cash\",\"booked_for\":\"" + later + "\"}";
        booked("booked", booked); // searching: a preorder
        int confirmed = booked("booked", booked), arrived = booked("booked", booked);
        // Two drivers are registered before the two accepts.
        control("drivers", "{\"lat\":25.03,\"lng\":121.56}");
        control("drivers", "{\"lat\":25.03,\"lng\":121.56}");
        control("bookings/" + confirmed + "/accept", "{}"); // order confirmed: a preorder
        control("bookings/" + arrived + "/accept", "{}");
        control("bookings/" + arrived + "/arrive", "{}"); // driver waiting: a running case
        click(home, R.id.ll_takecar_info);
        // Reopening the tab refreshes the counts: 4 records in all, split into 2 preorders
        // (searching and confirmed) and 2 running cases (the instant call and the arrived one).
        waitUntil(() -> record.getText().toString().equals("4"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_bottom_takecar).getVisibility());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_count_preorder)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_count_runningcase)).getText().toString());
        click(home, R.id.ll_click_caserunning);
        nextStarted(RunningCaseComActivity.class);
    }

    @Test
    public void sessionEndedByTheServerClearsLoginAndOpensLogin() {
        String account = loggedIn("common");
        booked("instant", INSTANT);
        MainActivity home = started();
        // Waiting for the badge ensures the badge requests finished before the session is ended.
        waitUntil(() -> home.findViewById(R.id.count_record_view).getVisibility() == View.VISIBLE); // badge calls done
        // Logging in again for the same account ends the app's session on the server.
        http(api + "user/login", "{\"account\":\"" + account + "\",\"password\":\"pw1234\"}", null);
        locate(LAT, LNG); // the near-drivers call of MainModel meets the ended session
        Intent login = nextStarted(RegLoginGuideActivity.class);
        // Login is opened on a cleared task, and the login flag, token and level are all wiped.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertEquals("", token());
        assertEquals("", MMKV.defaultMMKV().decodeString("loginFlag"));
    }
}
