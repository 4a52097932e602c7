package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The program's start: SplashActivity, the launcher. */
public class StartTest extends AppTest {
    @Test
    public void firstStartSeedsServersStoresEmptyPushTokenAndOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(RegLoginGuideActivity.class);
        assertTrue(MmkvHelper.getInstance().getApiUrlBeans().size() >= 2);
        assertEquals("", MMKV.defaultMMKV().decodeString("fcm_token"));
        assertEquals(api, MMKV.defaultMMKV().decodeString("apiUrl"));
    }

    @Test
    public void loggedInStartOpensHome() {
        loggedIn("common");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity home = follow(MainActivity.class);
        assertEquals("common", home.getIntent().getStringExtra("loginFlag"));
    }
}
