package com.renvevan.rentcarapplication;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.shadows.FakeAndroidKeyStore;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.MineComActivity;
import com.renvevan.rentcarapplication.view.activities.MineSpeActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against a fresh server replacement, pointed at through MMKV "apiUrl". */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected String api;

    @Before
    public void startServer() {
        api = StubServer.start();
        MMKV.defaultMMKV().encode("apiUrl", api);
        FakeAndroidKeyStore.install();
        DialogUtil.getSingleton().cancelAllDialog(); // its dialog outlives a test's activities; a fresh process holds none
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CALL_PHONE, POST_NOTIFICATIONS, READ_PHONE_STATE); // the user allows what is asked
    }

    public static Application app() { return RuntimeEnvironment.getApplication(); }

    public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Runs the main looper, where the server's answers arrive, until cond holds (10 s at most). */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A control call on the server replacement (the parts the app doesn't play); body null for GET. */
    protected JsonObject control(String path, String body) { return control(api, path, body); }

    protected static JsonObject control(String base, String path, String body) {
        return http(base.substring(0, base.indexOf("/svc/")) + "/control/" + path, body, null);
    }

    protected static String token() { return MMKV.defaultMMKV().decodeString("token"); }

    /** A ride the logged-in member asks for as the call screens ask (kind "instant" or "booked"); its booking id. */
    protected int booked(String kind, String body) {
        return http(api + "cases/" + kind, body, token()).getAsJsonObject("data").getAsJsonArray("case_id").get(0).getAsInt();
    }

    protected JsonObject state() { return control("state", null).getAsJsonObject("data"); }

    /** The server's record of this account, or null. */
    protected JsonObject user(String account) {
        for (JsonElement u : state().getAsJsonArray("users"))
            if (account.equals(u.getAsJsonObject().get("account").getAsString())) return u.getAsJsonObject();
        return null;
    }

    protected static String phone() { return "09" + (10000000 + (int) (Math.random() * 89999999)); }

    /** The last SMS code the server at base sent to this phone. */
    protected static String sms(String base, String phone) {
        return control(base, "sms?phone=" + phone, null).getAsJsonObject("data").get("code").getAsString();
    }

    /** A common member registered (not logged in) through the own endpoints of the server at base; returns the account. */
    protected static String registered(String base, String password) {
        String phone = phone();
        http(base + "users/common4code", "{\"phone\":\"" + phone + "\"}", null);
        http(base + "users/common", "{\"phone\":\"" + phone + "\",\"name\":\"Amy\",\"password\":\"" + password
                + "\",\"sex\":2,\"verification_code\":\"" + sms(base, phone) + "\"}", null);
        return phone;
    }

    /**
     * A member of the given level ("common" or "special", approved) registered and logged in through the
     * server's own endpoints, with the login stored as the login screen stores it. Returns the account.
     */
    protected String loggedIn(String level) {
        String phone = level.equals("common") ? registered(api, "pw1234") : phone();
        if (!level.equals("common")) {
            http(api + "users/special", "{\"phone\":\"" + phone + "\",\"name\":\"Acme Co\",\"password\":\"pw1234\",\"reward\":15,\"payment_method\":2}", null);
            control("members/" + phone + "/approve", "{}");
        }
        JsonObject login = http(api + "user/login", "{\"account\":\"" + phone + "\",\"password\":\"pw1234\"}", null);
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("token", login.getAsJsonObject("data").get("token").getAsString());
        mmkv.encode("isLogin", true);
        mmkv.encode("loginFlag", level);
        return phone;
    }

    /** An HTTP call outside the app (body null for GET), answered JSON. */
    protected static JsonObject http(String url, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started (waits for it), checked to be of the given class. */
    public static Intent nextStarted(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the next activity the app started. */
    public static <T extends Activity> T follow(Class<T> c) {
        return open(c, nextStarted(c));
    }

    /** A location fix of the device. */
    public static void locate(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(l);
    }

    /** The app started from its launcher (extras: a tray tap's message), the splash's wait run. */
    public static void launch(Intent i) {
        Robolectric.buildActivity(SplashActivity.class, i).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The login screen the splash leads to when nobody is logged in, once its version check answered. */
    public static RegLoginGuideActivity loginScreen() {
        launch(null);
        RegLoginGuideActivity a = follow(RegLoginGuideActivity.class);
        waitUntil(() -> a.findViewById(R.id.tv_login).isShown());
        return a;
    }

    public static void logIn(Activity login, String account, String password) {
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_psd, password);
        click(login, R.id.tv_login);
    }

    /** Home as the login screen opens it for a member of this level. */
    public static MainActivity home(String level) {
        return open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("loginFlag", level));
    }

    /** Home's "me" tab: the member hub of the stored level. */
    public static Activity hub(String level) {
        click(home(level), R.id.ll_personal_info);
        Class<? extends Activity> c = level.equals("common") ? MineComActivity.class : MineSpeActivity.class;
        return follow(c);
    }

    public static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    public static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    public static void click(View v) { v.performClick(); idle(); }

    public static void click(Activity a, int id) { click(a.findViewById(id)); }

    /** Taps, one after the other, the visible views showing these texts (or their clickable parents). */
    public static void tap(Activity a, String... texts) { tap(a.getWindow().getDecorView(), texts); }

    public static void tap(View root, String... texts) {
        for (String t : texts) {
            View v = find(root, t);
            assertNotNull("no view shows " + t, v);
            while (!v.isClickable()) v = (View) v.getParent();
            click(v);
        }
    }

    /** The visible view under root showing exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits until the latest toast shows this text. */
    public static void toast(String text) { waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast())); }

    /** The latest dialog if it is showing, else null. */
    public static Dialog dialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static String dialogText() { return dialog() == null ? "" : texts(dialog().getWindow().getDecorView()); }

    public static void tapDialog(int id) { click(dialog().findViewById(id)); }

    public static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** A data message as FCM delivers it to the app's service (the dispatcher's side, which the app does not play). */
    public static void push(Map<String, String> data) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, null));
        idle();
    }

    public static void push(String... kv) { push(map(kv)); }

    public static List<Notification> notifications() { return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications(); }

    /** The intent the latest notification opens when tapped. */
    public static Intent tapped() { return shadowOf(notifications().get(0).contentIntent).getSavedIntent(); }

    /** The texts of the visible TextViews (buttons and fields included), one per line. */
    public static String texts(Activity a) { return texts(a.getWindow().getDecorView()); }

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
