/*
 * Drives the launcher's two start paths through AppTest's launch and follow helpers. A first start
 * must end on the registration/login guide with at least two API servers seeded, an empty push
 * token and apiUrl set to api. A logged-in start must reach MainActivity with its login flag
 * passed on.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** The program's start: SplashActivity, the launcher. */
public class StartTest extends AppTest {
    @Test
    public void firstStartSeedsServersStoresEmptyPushTokenAndOpensLogin() {
        launch(null);
        follow(RegLoginGuideActivity.class);
        assertTrue(MmkvHelper.getInstance().getApiUrlBeans().size() >= 2);
        // Empty rather than absent, since MMKV's decodeString gives null for a missing key.
        assertEquals("", MMKV.defaultMMKV().decodeString("fcm_token"));
        assertEquals(api, MMKV.defaultMMKV().decodeString("apiUrl"));
    }

    @Test
    public void loggedInStartOpensHome() {
        loggedIn("common");
        launch(null);
        MainActivity home = follow(MainActivity.class);
        assertEquals("common", home.getIntent().getStringExtra("loginFlag"));
    }
}
