package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** The login screen, RegLoginGuideActivity, as the splash opens it when nobody is logged in. */
public class LoginTest extends AppTest {
    /** The user allows what the screen asks for on resume (else the permission requests are the next started activities). */
    @Before
    public void grantAskedPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** DialogUtil is a singleton that keeps its dialog; a later test's chooser would re-show it. */
    @After
    public void dropHeldDialog() {
        DialogUtil.getSingleton().cancelAllDialog();
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        String phone = register(api);
        RegLoginGuideActivity a = loginScreen();
        login(a, phone, "pw1234");
        follow(MainActivity.class);
        String token = MMKV.defaultMMKV().decodeString("token");
        assertEquals(phone, control("state", null).getAsJsonObject("data").getAsJsonObject("sessions").get(token).getAsString());
        assertTrue(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertTrue(a.isFinishing());
        waitUntil(() -> "common".equals(MMKV.defaultMMKV().decodeString("loginFlag")));
    }

    @Test
    public void refusedLoginsShowWhyAndStay() {
        String phone = register(api);
        RegLoginGuideActivity a = loginScreen();
        login(a, "", "pw1234");
        assertEquals("請輸入手機號碼", ShadowToast.getTextOfLatestToast());
        login(a, phone, "");
        assertEquals("請輸入登錄密碼", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading).getVisibility());

        String wrong = http(api + "user/login", "{\"account\":\"" + phone + "\",\"password\":\"nope\"}", null).get("message").getAsString();
        assertToastAfterLogin(a, phone, "nope", wrong);
        http(api + "users/special", "{\"phone\":\"0922333444\",\"name\":\"Acme Co\",\"password\":\"pw1234\",\"reward\":15,\"payment_method\":2}", null);
        assertToastAfterLogin(a, "0922333444", "pw1234", "晴光車隊尚在審核資料中，尚無法正常使用，謝謝。");
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rememberedPasswordFillsTheNextStart() {
        String phone = register(api);
        RegLoginGuideActivity a = loginScreen();
        a.findViewById(R.id.cb_remember_psd).performClick();
        login(a, phone, "pw1234");
        nextStarted(MainActivity.class);
        MMKV.defaultMMKV().encode("isLogin", false); // logged out since (the logout is the member screens' job)
        RegLoginGuideActivity next = loginScreen();
        assertEquals(phone, ((EditText) next.findViewById(R.id.edt_account)).getText().toString());
        assertEquals("pw1234", ((EditText) next.findViewById(R.id.edt_psd)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.cb_remember_psd)).isChecked());
    }

    @Test
    public void chooserSwitchesTheServer() {
        String other = StubServer.start();
        String phone = register(other);
        MmkvHelper.getInstance().saveApiUrlBean(new ApiUrlBean("other", other));
        RegLoginGuideActivity a = loginScreen();
        a.findViewById(R.id.btn_api_url).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) find(chooser.getWindow().getDecorView(), "other").getParent()).performClick();
        assertFalse(chooser.isShowing());
        assertEquals(other, MMKV.defaultMMKV().decodeString("apiUrl"));
        assertEquals(other, ((TextView) a.findViewById(R.id.txt_url)).getText().toString());
        waitUntil(() -> a.findViewById(R.id.tv_login).isShown());
        login(a, phone, "pw1234"); // known only to the chosen server
        nextStarted(MainActivity.class);
    }

    @Test
    public void versionCheckComparesTheServersVersionFile() {
        loginScreen();
        assertNull(ShadowDialog.getLatestDialog());

        control("settings", "{\"version_now\":\"1.42.01\"}");
        loginScreen();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update).contains("請更新版本"));
        find(update.getWindow().getDecorView(), "立即更新").performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.renvevan.rentcarapplication"));

        control("settings", "{\"version_min\":\"1.43.00\"}");
        RegLoginGuideActivity a = loginScreen();
        Dialog tooLow = ShadowDialog.getLatestDialog();
        assertTrue(tooLow.isShowing());
        assertTrue(texts(tooLow).contains(a.getString(R.string.version_too_low)));
        assertFalse(shadowOf(tooLow).isCancelable());
    }

    /** Starts the app from its launcher and opens the login screen the splash leads to, once its version check answered. */
    private static RegLoginGuideActivity loginScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RegLoginGuideActivity a = follow(RegLoginGuideActivity.class);
        waitUntil(() -> a.findViewById(R.id.tv_login).isShown());
        return a;
    }

    private static void login(RegLoginGuideActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.edt_account)).setText(account);
        ((EditText) a.findViewById(R.id.edt_psd)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
    }

    private static void assertToastAfterLogin(RegLoginGuideActivity a, String account, String password, String toast) {
        ShadowToast.reset();
        login(a, account, password);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading).getVisibility());
    }

    /** A common member registered through the given server's own endpoints (not logged in). */
    private static String register(String base) {
        String phone = "09" + (10000000 + (int) (Math.random() * 89999999));
        http(base + "users/common4code", "{\"phone\":\"" + phone + "\"}", null);
        String code = http(base.substring(0, base.indexOf("/svc/")) + "/control/sms?phone=" + phone, null, null)
                .getAsJsonObject("data").get("code").getAsString();
        http(base + "users/common", "{\"phone\":\"" + phone + "\",\"name\":\"Amy\",\"password\":\"pw1234\",\"sex\":2,\"verification_code\":\"" + code + "\"}", null);
        return phone;
    }

    private static String texts(Dialog d) {
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
