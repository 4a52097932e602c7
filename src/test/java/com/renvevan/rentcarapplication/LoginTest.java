/*
 * Exercises the login screen against the stub server. A good login stores the session and level in
 * MMKV and opens home, while a refused one leaves the screen with a toast and the loading view
 * hidden. Other tests cover the phone-state permission and device id, remembering the password,
 * switching servers with the chooser, and the version check against the server's settings. Each
 * opens the screen with loginScreen and fills it with logIn.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login screen, RegLoginGuideActivity, as the splash opens it when nobody is logged in. */
public class LoginTest extends AppTest {
    @Test
    public void loginStoresSessionAndOpensHome() {
        String phone = registered(api, "pw1234");
        RegLoginGuideActivity a = loginScreen();
        logIn(a, phone, "pw1234");
        follow(MainActivity.class);
        String token = token();
        // The server's sessions map the new token to the phone that logged in.
        assertEquals(phone, state().getAsJsonObject("sessions").get(token).getAsString());
        assertTrue(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertTrue(a.isFinishing());
        // The level is written after home opens, so it is awaited rather than asserted at once.
        waitUntil(() -> "common".equals(MMKV.defaultMMKV().decodeString("loginFlag")));
    }

    @Test
    public void phoneStateIsAskedForAndTheLoginCarriesTheDeviceId() {
        // Denied up front, so opening the screen must request it.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String phone = registered(api, "pw1234");
        RegLoginGuideActivity a = loginScreen();
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, ask.requestedPermissions);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not answer the request itself, so the grant and the callback are
        // applied by hand.
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Clears anything started during startup, so follow sees only the screen the login opens.
        shadowOf(app()).clearNextStartedActivities();
        logIn(a, phone, "pw1234");
        follow(MainActivity.class);
        // The login carried the ANDROID_ID set above, which the server stored as the last device.
        assertEquals("device-1", user(phone).get("last_device").getAsString());
    }

    @Test
    public void refusedLoginsShowWhyAndStay() {
        String phone = registered(api, "pw1234");
        RegLoginGuideActivity a = loginScreen();
        // Empty fields are refused on the device with their own toast and no request, leaving the
        // loading view hidden.
        logIn(a, "", "pw1234");
        assertEquals("請輸入手機號碼", ShadowToast.getTextOfLatestToast());
        logIn(a, phone, "");
        assertEquals("請輸入登錄密碼", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading).getVisibility());

        // The wrong-password message is fetched from the server, so the expected toast matches
        // whatever text it returns.
        String wrong = http(api + "user/login", "{\"account\":\"" + phone + "\",\"password\":\"nope\"}", null).get("message").getAsString();
        assertToastAfterLogin(a, phone, "nope", wrong);
        // A special member awaiting review can authenticate but is refused with the review notice.
        http(api + "users/special", "{\"phone\":\"0922333444\",\"name\":\"Acme Co\",\"password\":\"pw1234\",\"reward\":15,\"payment_method\":2}", null);
        assertToastAfterLogin(a, "0922333444", "pw1234", "晴光車隊尚在審核資料中，尚無法正常使用，謝謝。");
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void rememberedPasswordFillsTheNextStart() {
        String phone = registered(api, "pw1234");
        RegLoginGuideActivity a = loginScreen();
        a.findViewById(R.id.cb_remember_psd).performClick();
        logIn(a, phone, "nope");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A failed login stores neither account nor password even with the box checked.
        assertEquals("", MMKV.defaultMMKV().decodeString("password", "") + MMKV.defaultMMKV().decodeString("account", "")); // kept only for a login that succeeds
        logIn(a, phone, "pw1234");
        nextStarted(MainActivity.class);
        assertFalse(MMKV.defaultMMKV().decodeString("password").contains("pw1234")); // kept encrypted
        // Clears only the login flag, so the next start shows the login screen again.
        MMKV.defaultMMKV().encode("isLogin", false); // logged out since (the logout is the member screens' job)
        RegLoginGuideActivity next = loginScreen();
        // The remembered account and password are restored in plain form, and the box starts
        // checked.
        assertEquals(phone + "|pw1234", text(next, R.id.edt_account) + "|" + text(next, R.id.edt_psd));
        assertTrue(((CheckBox) next.findViewById(R.id.cb_remember_psd)).isChecked());
    }

    @Test
    public void chooserSwitchesTheServer() {
        // A second stub server holds the only account for this phone, so logging in proves the
        // chooser switched servers.
        String other = StubServer.start();
        String phone = registered(other, "pw1234");
        MmkvHelper.getInstance().saveApiUrlBean(new ApiUrlBean("other", other));
        RegLoginGuideActivity a = loginScreen();
        a.findViewById(R.id.btn_api_url).performClick();
        Dialog chooser = dialog();
        ((View) find(chooser.getWindow().getDecorView(), "other").getParent()).performClick();
        assertFalse(chooser.isShowing());
        assertEquals(other, MMKV.defaultMMKV().decodeString("apiUrl"));
        assertEquals(other, text(a, R.id.txt_url));
        waitUntil(() -> a.findViewById(R.id.tv_login).isShown());
        logIn(a, phone, "pw1234"); // known only to the chosen server
        nextStarted(MainActivity.class);
    }

    @Test
    public void versionCheckComparesTheServersVersionFile() {
        loginScreen();
        // With no version settings on the server, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // A newer current version shows an update dialog whose button opens a store page ending
        // with the app's package id.
        control("settings", "{\"version_now\":\"1.42.01\"}");
        loginScreen();
        assertTrue(dialogText().contains("請更新版本"));
        find(dialog().getWindow().getDecorView(), "立即更新").performClick();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.renvevan.rentcarapplication"));

        // A minimum version above the app's own shows the too-low dialog, which cannot be
        // dismissed.
        control("settings", "{\"version_min\":\"1.43.00\"}");
        RegLoginGuideActivity a = loginScreen();
        assertTrue(dialogText().contains(a.getString(R.string.version_too_low)));
        assertFalse(shadowOf(dialog()).isCancelable());
    }

    private static void assertToastAfterLogin(RegLoginGuideActivity a, String account, String password, String toast) {
        // Reset so the wait sees only the toast from this login.
        ShadowToast.reset();
        logIn(a, account, password);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading).getVisibility());
    }
}
