package com.renvevan.rentcarapplication;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.renvevan.rentcarapplication.shadows.ShadowPlacesGeocoder;
import com.renvevan.rentcarapplication.view.activities.AnswerActivity;
import com.renvevan.rentcarapplication.view.activities.AppointInfoComActivity;
import com.renvevan.rentcarapplication.view.activities.AppointInfoSpeActivity;
import com.renvevan.rentcarapplication.view.activities.ComCallCarActivity;
import com.renvevan.rentcarapplication.view.activities.DriveActivity;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.MineComActivity;
import com.renvevan.rentcarapplication.view.activities.MineSpeActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.RunningCaseComActivity;
import com.renvevan.rentcarapplication.view.activities.SpeCallCarActivity;
import com.renvevan.rentcarapplication.view.activities.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The home screen (MainActivity, /main/home): map, own position, nearby drivers, tabs and badges. */
@Config(shadows = ShadowPlacesGeocoder.class)
public class HomeTest extends AppTest {
    private static final double LAT = 25.0330, LNG = 121.5654;
    private static final String INSTANT = "{\"awaited_address\":\"B\",\"latitude\":25.03,\"longitude\":121.56,\"payment_method\":\"cash\"}";
    private String account, token;

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        ShadowPlacesGeocoder.clear();
        ShadowPlacesGeocoder.addPlace("110台灣台北市信義區市府路1號", LAT, LNG);
    }

    private void member(String level) {
        account = loggedIn(level);
        token = MMKV.defaultMMKV().decodeString("token");
    }

    /** Home as a logged-in start opens it (the stored level comes as loginFlag). */
    private MainActivity home(String level) {
        member(level);
        return home();
    }

    private MainActivity home() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity home = follow(MainActivity.class);
        waitUntil(() -> mapOf(home) != null);
        return home;
    }

    private static GoogleMap mapOf(MainActivity home) {
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> m[0] = g);
        shadowOf(Looper.getMainLooper()).idle();
        return m[0];
    }

    private static void locate(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    private static Marker userMarker(GoogleMap map) {
        waitUntil(() -> map.getMarkers().stream().anyMatch(m -> m.getTitle() != null));
        return map.getMarkers().stream().filter(m -> m.getTitle() != null).findFirst().get();
    }

    private int booking(String kind, String body) {
        return http(api + "cases/" + kind, body, token).getAsJsonObject("data").getAsJsonArray("case_id").get(0).getAsInt();
    }

    private void tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsOwnPositionAndNearDriversAndMarkerOpensCommonCall() {
        control("drivers", "{\"lat\":25.0340,\"lng\":121.5660}");
        control("drivers", "{\"lat\":24.1815,\"lng\":120.5988}"); // near the default position only
        MainActivity home = home("common");
        GoogleMap map = mapOf(home);
        locate(LAT, LNG);
        Marker me = userMarker(map);
        waitUntil(() -> map.getMarkers().size() == 2);
        assertEquals("台北市信義區市府路1號", me.getTitle());
        assertEquals(new LatLng(LAT, LNG), me.getPosition());
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        Marker driver = map.getMarkers().get(map.getMarkers().get(0) == me ? 1 : 0);
        assertEquals(new LatLng(25.0340, 121.5660), driver.getPosition());

        map.getOnInfoWindowClickListener().onInfoWindowClick(me);
        Intent call = nextStarted(ComCallCarActivity.class);
        assertEquals(LAT, call.getDoubleExtra("getLatitude", 0), 1e-9);
        assertEquals(LNG, call.getDoubleExtra("getLongitude", 0), 1e-9);
        assertEquals("台北市信義區市府路1號", call.getStringExtra("getStartAddress"));
    }

    @Test
    public void specialHomeFromLoginLoadsLevelAndMarkerOpensSpecialCall() {
        member("special");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PHONE, POST_NOTIFICATIONS);
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("token", "");
        MMKV.defaultMMKV().encode("loginFlag", "");
        RegLoginGuideActivity login = open(RegLoginGuideActivity.class, new Intent());
        waitUntil(() -> !MMKV.defaultMMKV().decodeString("nowVersion", "").isEmpty()); // version check done
        ((TextView) login.findViewById(R.id.edt_account)).setText(account);
        ((TextView) login.findViewById(R.id.edt_psd)).setText("pw1234");
        login.findViewById(R.id.tv_login).performClick();
        MainActivity home = follow(MainActivity.class);
        waitUntil(() -> "special".equals(MMKV.defaultMMKV().decodeString("loginFlag")));
        waitUntil(() -> mapOf(home) != null);
        GoogleMap map = mapOf(home);
        locate(LAT, LNG);
        Marker me = userMarker(map);
        map.getOnInfoWindowClickListener().onInfoWindowClick(me);
        Intent call = nextStarted(SpeCallCarActivity.class);
        assertEquals(LAT, call.getDoubleExtra("getLatitude", 0), 1e-9);
        assertEquals("台北市信義區市府路1號", call.getStringExtra("getStartAddress"));
    }

    @Test
    public void failedGeocodingShowsToastAndNoUserMarker() {
        ShadowPlacesGeocoder.clear();
        MainActivity home = home("common");
        GoogleMap map = mapOf(home);
        locate(LAT, LNG);
        waitUntil(() -> "Google地圖解析失敗".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map.getMarkers().stream().noneMatch(m -> m.getTitle() != null));
    }

    @Test
    public void callTabEntriesOpenTheirScreens() {
        MainActivity home = home("common");
        MMKV.defaultMMKV().encode("loginFlag", "");
        tap(home, R.id.ll_click_fastcall);
        assertEquals("請退出APP后再試", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MMKV.defaultMMKV().encode("loginFlag", "common");
        tap(home, R.id.ll_click_fastcall);
        assertEquals("common", nextStarted(ComCallCarActivity.class).getStringExtra("loginFlag"));
        tap(home, R.id.ll_click_substitute);
        nextStarted(DriveActivity.class);
        tap(home, R.id.ll_click_answer);
        assertEquals("common", nextStarted(AnswerActivity.class).getStringExtra("loginFlag"));
    }

    @Test
    public void recordsTabCountsBadgesAndOpensItsScreens() {
        member("common");
        booking("instant", INSTANT); // searching instant call: a running case
        MainActivity home = home();
        TextView record = home.findViewById(R.id.tv_count_record);
        waitUntil(() -> record.getText().toString().equals("1") && home.findViewById(R.id.count_record_view).getVisibility() == View.VISIBLE);
        String later = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-M-d H:m"));
        String booked = "{\"start\":\"A\",\"latitude\":25.03,\"longitude\":121.56,\"payment_method\":\"cash\",\"booked_for\":\"" + later + "\"}";
        booking("booked", booked); // searching: a preorder
        int confirmed = booking("booked", booked), arrived = booking("booked", booked);
        control("drivers", "{\"lat\":25.03,\"lng\":121.56}");
        control("drivers", "{\"lat\":25.03,\"lng\":121.56}");
        control("bookings/" + confirmed + "/accept", "{}"); // order confirmed: a preorder
        control("bookings/" + arrived + "/accept", "{}");
        control("bookings/" + arrived + "/arrive", "{}"); // driver waiting: a running case
        tap(home, R.id.ll_takecar_info);
        waitUntil(() -> record.getText().toString().equals("4"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_bottom_takecar).getVisibility());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_count_preorder)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_count_runningcase)).getText().toString());
        tap(home, R.id.ll_click_appoint);
        nextStarted(AppointInfoComActivity.class);
        tap(home, R.id.ll_click_caserunning);
        nextStarted(RunningCaseComActivity.class);
    }

    @Test
    public void meTabAndAppointmentsFollowTheMembersKind() {
        tap(home("common"), R.id.ll_personal_info);
        nextStarted(MineComActivity.class);
        MainActivity special = home("special");
        tap(special, R.id.ll_personal_info);
        nextStarted(MineSpeActivity.class);
        tap(special, R.id.ll_takecar_info);
        tap(special, R.id.ll_click_appoint);
        nextStarted(AppointInfoSpeActivity.class);
    }

    @Test
    public void sessionEndedByTheServerClearsLoginAndOpensLogin() {
        member("common");
        booking("instant", INSTANT);
        MainActivity home = home();
        waitUntil(() -> home.findViewById(R.id.count_record_view).getVisibility() == View.VISIBLE); // badge calls done
        http(api + "user/login", "{\"account\":\"" + account + "\",\"password\":\"pw1234\"}", null);
        locate(LAT, LNG); // the near-drivers call of MainModel meets the ended session
        Intent login = nextStarted(RegLoginGuideActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertEquals("", MMKV.defaultMMKV().decodeString("token"));
        assertEquals("", MMKV.defaultMMKV().decodeString("loginFlag"));
    }
}
