package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
    }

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
    protected JsonObject control(String path, String body) {
        return http(api.substring(0, api.indexOf("/svc/")) + "/control/" + path, body, null);
    }

    /**
     * A member of the given level ("common" or "special", approved) registered and logged in through the
     * server's own endpoints, with the login stored as the login screen stores it. Returns the account.
     */
    protected String loggedIn(String level) {
        String phone = "09" + (10000000 + (int) (Math.random() * 89999999));
        if (level.equals("common")) {
            http(api + "users/common4code", "{\"phone\":\"" + phone + "\"}", null);
            String code = control("sms?phone=" + phone, null).getAsJsonObject("data").get("code").getAsString();
            http(api + "users/common", "{\"phone\":\"" + phone + "\",\"name\":\"Amy\",\"password\":\"pw1234\",\"sex\":2,\"verification_code\":\"" + code + "\"}", null);
        } else {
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

    /** The texts of the visible TextViews (buttons and fields included), one per line. */
    public static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
