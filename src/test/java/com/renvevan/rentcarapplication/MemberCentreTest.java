/*
 * Drives the member centre screens end to end under Robolectric. Each test logs in as a common or
 * special member, opens a hub or home, follows the screen that tap starts, and then checks both
 * the views and the server state read back as JSON through state() and user(). The small static
 * helpers at the top are used by the tests to read a list's first row, to let the main looper
 * settle before collecting all texts, and to wait for a list that has reloaded and become empty.
 * Some tests write MMKV or server settings before opening a screen, because that screen reads them
 * when it starts.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.*;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.*;
import com.renvevan.rentcarapplication.shadows.ShadowPlacesGeocoder;
import com.renvevan.rentcarapplication.view.activities.*;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.Consumer;

/** The member centre: home's "me" tab, the two hubs and the screens they open. */
public class MemberCentreTest extends AppTest {
    /**
     * Returns the view with the given id inside the list's first laid-out child. getChildAt(0) is
     * null when no row exists yet, so callers first wait until the row's text has appeared.
     */
    private static View row(Activity a, int list, int id) { return ((RecyclerView) a.findViewById(list)).getChildAt(0).findViewById(id); }

    private static String seen(Activity a) {
        // Lets 50 ms of posted main-looper work run, such as toasts, adapter updates and dialogs,
        // before all texts are collected. Because of this, a waitUntil on seen(...) also moves the
        // app forward.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(a);
    }

    /** Waits until the list was loaded again (shown, not loading) and is empty. */
    private static void emptied(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        waitUntil(() -> rv.isShown() && rv.getAdapter().getItemCount() == 0);
    }

    /**
     * Runs the whole logout flow once per member level.
     */
    @Test
    public void eachHubLogsOutThroughTheDialog() {
        for (String level : new String[]{"common", "special"}) {
            // Each pass logs in again, since the pass before it ended logged out.
            loggedIn(level);
            // The token is kept before logout because token() reads "" afterwards, and the old
            // value is needed to look up the server session.
            String token = token();
            Activity hub = hub(level);
            click(hub, R.id.logout);
            tapDialog(R.id.btn_confirm);
            Intent login = nextStarted(RegLoginGuideActivity.class);
            // The flag is tested by bit mask because the intent may carry other flags as well. A
            // cleared task means the back button cannot return to the hub.
            assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(hub.isFinishing());
            // Logout is checked on three sides: the local isLogin flag, the stored token, and the
            // server's sessions object.
            assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
            assertEquals("", token());
            assertFalse(state().getAsJsonObject("sessions").has(token));
        }
    }

    /**
     * Waiting for the fixture name "Amy" shows that the profile request has filled the form. The
     * phone field must show the account, which doubles as the member's phone number.
     */
    private MemInfoComActivity comProfile(String account) {
        click(hub("common"), R.id.ll_meminfocom);
        MemInfoComActivity p = follow(MemInfoComActivity.class);
        waitUntil(() -> text(p, R.id.edt_cominfo_name).equals("Amy"));
        assertEquals(account, text(p, R.id.edt_cominfo_phone));
        return p;
    }

    @Test
    public void commonProfileShowsAndSaves() {
        String account = loggedIn("common");
        MemInfoComActivity p = comProfile(account);
        // The form starts on the second sex option, so clicking the first one below must change
        // the stored sex to 1.
        assertTrue(((android.widget.RadioButton) p.findViewById(R.id.rb_cominfo_sex2)).isChecked());
        type(p, R.id.edt_cominfo_name, "Amy Lin");
        type(p, R.id.edt_cominfo_address, "Taichung");
        click(p, R.id.rb_cominfo_sex1);
        type(p, R.id.edt_cominfo_newpsd, "pw9999");
        type(p, R.id.edt_cominfo_comfirmpsd, "pw9999");
        click(p, R.id.txt_save);
        // Saving is asynchronous. The success dialog is the signal that the request has finished,
        // so user(account) is read only after it appears.
        waitUntil(() -> dialog() != null);
        JsonObject u = user(account);
        assertEquals("Amy Lin", u.get("name").getAsString());
        assertEquals("Taichung", u.get("address").getAsString());
        assertEquals(1, u.get("sex").getAsInt());
        assertEquals("pw9999", u.get("password").getAsString());
        // The screen ends only when the dialog's finish button is pressed.
        dialog().findViewById(R.id.btn_code_finish).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void commonProfileRefusesEmptyRequiredFieldsAndMismatchedPasswords() {
        String account = loggedIn("common");
        MemInfoComActivity p = comProfile(account);
        // Each row holds name, phone, new password, confirmation and the expected toast. Each case
        // breaks a single rule: the third keeps name and phone valid, so only the mismatch between
        // "pw1" and "pw2" is left to refuse.
        String[][] cases = {{"", account, "", "", "請輸入姓名"}, {"Bo", "", "", "", "請輸入手機號碼"}, {"Bo", account, "pw1", "pw2", "兩次輸入密碼不一致"}};
        for (String[] c : cases) {
            type(p, R.id.edt_cominfo_name, c[0]);
            type(p, R.id.edt_cominfo_phone, c[1]);
            type(p, R.id.edt_cominfo_newpsd, c[2]);
            type(p, R.id.edt_cominfo_comfirmpsd, c[3]);
            click(p, R.id.txt_save);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Lets pending work run, so a late success dialog would appear before the null check. The
        // unchanged name then shows that nothing was sent.
        seen(p);
        assertNull(dialog());
        assertEquals("Amy", user(account).get("name").getAsString());
    }

    @Test
    public void specialProfileSavesWithOrWithoutPhotoThenGoesToReviewLoggedOut() throws Exception {
        String account = loggedIn("special");
        Activity hub = hub("special");
        click(hub, R.id.ll_meminfospe);
        MemInfoSpeActivity p = follow(MemInfoSpeActivity.class);
        waitUntil(() -> text(p, R.id.edt_speinfo_name).equals("Acme Co"));
        assertEquals(account, text(p, R.id.edt_speinfo_phone1));
        type(p, R.id.edt_speinfo_address, "Taichung");
        type(p, R.id.edt_contactor, "Ann");
        type(p, R.id.edt_contact_phone, "0422334455");
        click(p, R.id.btn_speinfo_save);   // payment method 2: no photo, JSON
        waitUntil(() -> dialog() != null);
        JsonObject u = user(account);
        assertEquals("Ann", u.get("contactor").getAsString());
        // Saving a special profile puts it back into review, which the server records as
        // "pending".
        assertEquals("pending", u.get("review").getAsString());
        // The first save sends no photo, so image_type stays JSON null.
        assertTrue(u.get("image_type").isJsonNull());

        // Reopens the screen from the same hub. The saved contact must come back, and this time
        // the save uses payment method 1, which needs a file.
        click(hub, R.id.ll_meminfospe);
        MemInfoSpeActivity p2 = follow(MemInfoSpeActivity.class);
        waitUntil(() -> text(p2, R.id.edt_contactor).equals("Ann"));
        click(p2, R.id.rb_speinfo_method1);
        type(p2, R.id.edt_speinfo_payment, "012-3456789");
        click(p2, R.id.btn_speinfo_save);
        // Method 1 without a picked file is refused locally with a toast, before any request is
        // made.
        assertEquals("請上傳檔案", ShadowToast.getTextOfLatestToast());
        click(p2, R.id.btn_speinfo_upload);
        // The upload button starts the system image picker. The test answers that started intent
        // itself through receiveResult.
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // The file goes in the activity's cache dir, so Uri.fromFile points at bytes the screen
        // can read.
        File photo = new File(p2.getCacheDir(), "book.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(p2).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The dialog that is open before the second save is kept, so the wait below can tell the
        // new success dialog apart from it.
        Dialog first = dialog();
        click(p2, R.id.btn_speinfo_save);   // multipart with the photo
        waitUntil(() -> dialog() != null && dialog() != first);
        u = user(account);
        assertEquals(1, u.get("payment_method").getAsInt());
        assertEquals("image/jpeg", u.get("image_type").getAsString());
        // The token is taken before the finish button, which logs the member out while the profile
        // is under review.
        String token = token();
        dialog().findViewById(R.id.btn_code_finish).performClick();
        nextStarted(RegLoginGuideActivity.class);
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertFalse(state().getAsJsonObject("sessions").has(token));
    }

    /** Opens the preset detail screen the list started for a result, edits it, and hands its result back to the list. */
    private void detail(Activity list, Consumer<SettingDetailActivity> edit) {
        // Robolectric does not pass results between activities by itself. The intent the list
        // started is therefore opened by hand, and the detail's result code and data are fed back
        // to the list with receiveResult.
        Intent i = nextStarted(SettingDetailActivity.class);
        SettingDetailActivity d = open(SettingDetailActivity.class, i);
        edit.accept(d);
        // The edit must end the detail screen. Waiting for isFinishing makes sure its result has
        // been set before it is read.
        waitUntil(d::isFinishing);
        shadowOf(list).receiveResult(i, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
    }

    /**
     * Reads the data object of the first stored preference. These tests keep at most one preset,
     * so index 0 is the one that was just saved or edited.
     */
    private JsonObject pref() { return state().getAsJsonArray("preferences").get(0).getAsJsonObject().getAsJsonObject("data"); }

    @Test
    public void commonPresetsAddEditAndDeleteReloadTheList() {
        loggedIn("common");
        click(hub("common"), R.id.ll_collection);
        SettingComActivity list = follow(SettingComActivity.class);
        click(list, R.id.ll_add_collection);
        detail(list, d -> {
            type(d, R.id.edt_setting_name, "Home");
            type(d, R.id.edt_start_address, "Taipei Station");
            type(d, R.id.edt_end_address, "Songshan Airport");
            // Labels are tapped by their visible text. They are checked below as payment "card"
            // and is_pet_allowed true.
            tap(d, "刷卡", "寵物");
            click(d, R.id.btn_save);
        });
        // A row shows name and start address joined by a newline, so a match proves the list
        // reloaded after the result came back.
        waitUntil(() -> seen(list).contains("Home\nTaipei Station"));
        assertEquals("card", pref().get("payment_method").getAsString());
        assertTrue(pref().get("is_pet_allowed").getAsBoolean());
        row(list, R.id.rv_com_setting, R.id.txt_edit).performClick();
        detail(list, d -> {
            // The edit screen loads the saved preset asynchronously. Waiting for the end address
            // keeps the typed name from being overwritten by that load.
            waitUntil(() -> text(d, R.id.edt_end_address).equals("Songshan Airport"));
            type(d, R.id.edt_setting_name, "Office");
            click(d, R.id.btn_save);
        });
        waitUntil(() -> seen(list).contains("Office\nTaipei Station"));
        // Only the name changed, so the payment and pet choices loaded into the form must survive
        // the save.
        assertEquals("card", pref().get("payment_method").getAsString());
        assertTrue(pref().get("is_pet_allowed").getAsBoolean());
        row(list, R.id.rv_com_setting, R.id.txt_edit).performClick();
        // Deleting also returns a result. After it the list reloads empty and the server holds no
        // preferences.
        detail(list, d -> click(d, R.id.btn_delete));
        emptied(list, R.id.rv_com_setting);
        assertEquals(0, state().getAsJsonArray("preferences").size());
    }

    @Test
    public void specialPresetAddAndDeleteReloadTheList() {
        loggedIn("special");
        click(hub("special"), R.id.ll_setting);
        SettingSpeActivity list = follow(SettingSpeActivity.class);
        click(list, R.id.ll_add_collection);
        detail(list, d -> {
            type(d, R.id.edt_setting_name, "Shop");
            type(d, R.id.edt_start_address, "Taichung Station");
            click(d, R.id.btn_save);
        });
        waitUntil(() -> seen(list).contains("Shop\nTaichung Station"));
        row(list, R.id.rv_spe_setting, R.id.txt_edit).performClick();
        detail(list, d -> click(d, R.id.btn_delete));
        emptied(list, R.id.rv_spe_setting);
    }

    @Test
    public void presetWithoutStartIsRefused() {
        loggedIn("common");
        click(hub("common"), R.id.ll_collection);
        click(follow(SettingComActivity.class), R.id.ll_add_collection);
        SettingDetailActivity d = follow(SettingDetailActivity.class);
        type(d, R.id.edt_setting_name, "Home");
        click(d, R.id.btn_save);
        // A preset without a start address is refused with a toast. The screen stays open and
        // nothing is stored.
        assertEquals("請輸入上車點", ShadowToast.getTextOfLatestToast());
        seen(d);
        assertFalse(d.isFinishing());
        assertEquals(0, state().getAsJsonArray("preferences").size());
    }

    @Test
    public void payNoticesListAndDeleteOne() {
        String account = loggedIn("special");
        // Two announcements go to the same member. Only the "pay" type belongs on this screen, so
        // the case note must stay hidden.
        control("announcements", "{\"member\":\"" + account + "\",\"type\":\"pay\",\"text\":\"Bill B-1 settled\"}");
        control("announcements", "{\"member\":\"" + account + "\",\"type\":\"case\",\"text\":\"Case note\"}");
        click(hub("special"), R.id.ll_notify);
        SpeNotifyActivity n = follow(SpeNotifyActivity.class);
        waitUntil(() -> seen(n).contains("Bill B-1 settled"));
        assertFalse(texts(n).contains("Case note"));
        row(n, R.id.rv_apply_notify, R.id.img_delete).performClick();
        emptied(n, R.id.rv_apply_notify);
        // For every announcement, deleted must equal whether its type is "pay". So deleting the
        // single visible row touches only the pay notice.
        for (var m : state().getAsJsonArray("announcements"))
            assertEquals(m.getAsJsonObject().get("type").getAsString().equals("pay"), m.getAsJsonObject().get("deleted").getAsBoolean());
    }

    @Test
    public void helpLoadsThePageOfTheChosenApiHost() {
        loggedIn("common");
        Activity hub = hub("common");
        // Each row pairs an apiUrl stored in MMKV with the page the help screen must load. That
        // page keeps the stored host, with port 8080 and a books path.
        String[][] hosts = {{"https://www.rental-tw.example/api/", "https://www.rental-tw.example:8080/books/c058f"},
                {"https://rental-cn.example/api/", "https://rental-cn.example:8080/books/6c4b7"}};
        for (String[] h : hosts) {
            // Written before the click because the help screen reads apiUrl when it starts, so
            // each pass sees its own host.
            MMKV.defaultMMKV().encode("apiUrl", h[0]);
            click(hub, R.id.ll_help);
            HelpActivity help = follow(HelpActivity.class);
            assertEquals(h[1], shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }

    @Test
    public void privacyPolicyShowsTheBundledTerms() throws Exception {
        loggedIn("common");
        click(hub("common"), R.id.ll_privacy_policy);
        PrivacyPolicyActivity a = follow(PrivacyPolicyActivity.class);
        JsonArray items;
        // The expected texts come from the same bundled policy.json asset, read as UTF-8, so the
        // check follows the asset's content.
        try (var in = a.getAssets().open("policy.json")) {
            items = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonArray("policy_data");
        }
        ViewGroup content = a.findViewById(R.id.ll_policy_content);
        // The screen adds one child per policy_data item. Waiting for the count ensures every item
        // is added before its content is checked.
        waitUntil(() -> content.getChildCount() == items.size());
        for (var item : items) assertTrue(texts(a).contains(item.getAsJsonObject().get("content").getAsString()));
    }

    @Test
    public void versionComparesTheServersVersionFileWithTheApp() {
        loggedIn("common");
        Activity hub = hub("common");
        // The server's version_now is set above the app's own 1.42.00, which is expected in the
        // label below.
        control("settings", "{\"version_now\":\"1.43.00\"}");
        click(hub, R.id.ll_version);
        VersionActivity v = follow(VersionActivity.class);
        waitUntil(() -> text(v, R.id.tv_version_new).endsWith("1.43.00"));
        // The current-version label is the version_now string resource followed by the app's
        // version.
        assertEquals(v.getString(R.string.version_now) + "1.42.00", text(v, R.id.tv_version_now));
        click(v, R.id.btn_update_app);
        Intent store = shadowOf(app()).getNextStartedActivity();
        // The update button opens the Play Store page for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.renvevan.rentcarapplication", store.getDataString());

        control("settings", "{\"version_now\":\"1.42.00\"}");
        click(hub, R.id.ll_version);
        VersionActivity same = follow(VersionActivity.class);
        waitUntil(() -> text(same, R.id.tv_version_new).endsWith("1.42.00"));
        // When the server's version equals the app's, the update button is left unclickable.
        assertFalse(same.findViewById(R.id.btn_update_app).isClickable());
    }

    /** Nothing in the app starts this screen: it is opened by an explicit intent. */
    @Test
    @Config(shadows = ShadowPlacesGeocoder.class)
    public void locationDiagnosticsFillBothSourcesWithGeocodedAddresses() {
        // The shadow geocoder knows only this place. Both geocoder rows must show its 24.15 and
        // 120.66 and the address "Taichung", while the raw rows show the located 24.1512 and
        // 120.6634.
        ShadowPlacesGeocoder.addPlace("Taichung City Hall Taiwan", 24.15, 120.66);
        try {
            GoogleLocationActivity a = open(GoogleLocationActivity.class, new Intent(app(), GoogleLocationActivity.class));
            // Lets the screen finish starting before a location is delivered.
            seen(a);
            locate(24.1512, 120.6634);
            waitUntil(() -> text(a, R.id.device_latitude).equals("24.1512") && text(a, R.id.gps_latitude).equals("24.1512"));
            // Row 0 lists the device source's views and row 1 the GPS source's: longitude,
            // geocoder latitude, geocoder longitude, address. The same four asserts then cover
            // both sources.
            int[][] fields = {{R.id.device_longitude, R.id.device_geocoder_latitude, R.id.device_geocoder_longitude, R.id.device_geocoder_addstr},
                    {R.id.gps_longitude, R.id.gps_geocoder_latitude, R.id.gps_geocoder_longitude, R.id.gps_geocoder_addstr}};
            for (int[] f : fields) {
                assertEquals("120.6634", text(a, f[0]));
                assertEquals("24.15", text(a, f[1]));
                assertEquals("120.66", text(a, f[2]));
                assertEquals("Taichung", text(a, f[3]));
            }
        } finally {
            // addPlace is static, so clearing in finally keeps the place from leaking into later
            // tests, even when an assert fails.
            ShadowPlacesGeocoder.clear();
        }
    }
}
