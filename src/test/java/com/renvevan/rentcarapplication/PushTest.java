/*
 * Feeds push data to the app as FCM would and checks how open screens, dialogs and tray
 * notifications react. member creates a logged-in member and a driver. book makes a ride through
 * the same API the call screens use, and control calls move that ride along on the server before
 * the push naming it is sent. onTop fakes the foreground task list so a given screen counts as on
 * top. One test instead hands a message with a notification part to MyFirebaseMessagingService and
 * opens the tray notification's tap intent. The last test follows a tray tap from a cold start
 * through splash, login and home.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.renvevan.rentcarapplication.view.activities.AppointInfoComActivity;
import com.renvevan.rentcarapplication.view.activities.ApplyBillRecordActivity;
import com.renvevan.rentcarapplication.view.activities.CallCarResultActivity;
import com.renvevan.rentcarapplication.view.activities.ComCallCarActivity;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.activities.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Push messages as FCM hands them to MyFirebaseMessagingService, with the rides they name made through the server. */
public class PushTest extends AppTest {
    /**
     * Tomorrow at 09:30 as text. It is used when booking and in the pushes that carry the booking
     * time.
     */
    private static final String BOOKED_FOR = LocalDate.now().plusDays(1) + " 09:30";
    /**
     * Set by member so the cold-start test can log in again as the same account.
     */
    private String account;

    @Test
    public void rideStatePushesRefreshTheOpenResultScreenAndShowTheDriversNotices() {
        member("common");
        JsonObject call = book("instant");
        CallCarResultActivity r = result(call);
        // Before any driver accepts, the result screen shows its searching dialog.
        waitUntil(() -> dialogText().contains("正在為您尋找司機"));
        JsonObject c = accept(call);
        // A push with the ride's ids and its case type makes the screen reload and show the
        // driver.
        push(ids(c, "type", call.get("case_type").getAsString()));
        waitUntil(() -> text(r, R.id.driver_name).equals("王大明"));
        // The server moves to arrived first, then a CaseStatusChanged push with "awaited" updates
        // the title and raises the action message.
        control("bookings/" + c.get("booking_id") + "/arrive", "{}");
        push(ids(c, "action", "CaseStatusChanged", "case_status", "awaited"));
        waitUntil(() -> text(r, R.id.driver_name_title).equals("王大明 司機已抵達"));
        assertTrue(dialogText().contains(r.getString(R.string.action_message)));
        push(ids(c, "action", "DriverToUserMsg"));
        assertTrue(dialogText().contains(r.getString(R.string.action_rush_message)));
    }

    @Test
    public void bookedNoDriverPushBringsUpNoDriverDialogWithKeepCallingAndContact() {
        member("common");
        // CALL_PHONE starts denied, so the first contact tap must give a permission toast instead
        // of a call.
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);
        String id = id(book("booked"));
        control("bookings/" + id + "/nodriver", "{}");
        Map<String, String> msg = map("action", "UserInformCaseCancelled", "booking_id", id, "booked_for", BOOKED_FOR);
        MainActivity home = homeOnTop();
        // The same message is pushed before each tap because every tap closes its dialog.
        push(msg);
        tapDialog(R.id.btn_contact);
        toast("需撥打電話權限");
        push(msg);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapDialog(R.id.btn_contact);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0412345678", call.getDataString());
        push(msg);
        tapDialog(R.id.btn_continue);
        nextStarted(ComCallCarActivity.class);
        // Continue opens the instant call form and finishes the screen under the dialog. This is
        // checked for home here and for the booking list below.
        assertTrue(home.isFinishing());

        AppointInfoComActivity list = open(AppointInfoComActivity.class, new Intent(app(), AppointInfoComActivity.class));
        onTop(list);
        push(msg);
        tapDialog(R.id.btn_continue);
        nextStarted(ComCallCarActivity.class);
        assertTrue(list.isFinishing());
        // With a screen on top, these pushes raise dialogs and post no tray notification.
        assertEquals(0, notifications().size());
    }

    @Test
    public void adminCancelShowsItsReasonDialog() {
        member("common");
        JsonObject call = book("instant");
        JsonObject c = accept(call);
        CallCarResultActivity r = result(call);
        waitUntil(() -> text(r, R.id.driver_name).equals("王大明"));
        control("cases/" + c.get("case_id") + "/cancel", "{\"reason\":\"未見客戶\"}");
        push(ids(c, "action", "CaseAdminCanceled", "cancelled_reason", "未見客戶"));
        assertTrue(dialogText().contains(r.getString(R.string.no_driver_msg)));
        // The tap intent leads to home for a common member.
        Intent tap = tapped();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("common", tap.getStringExtra("loginFlag"));

        // A booked ride cancelled by the admin raises the booked_case_cancel dialog, whose
        // continue opens the call form.
        String id = id(book("booked"));
        control("bookings/" + id + "/cancel", "{\"reason\":\"司機無法前往\"}");
        MainActivity home = homeOnTop();
        push(map("action", "CaseAdminCanceled", "booking_id", id, "booked_for", BOOKED_FOR));
        assertTrue(dialogText().contains(home.getString(R.string.booked_case_cancel)));
        tapDialog(R.id.btn_continue);
        nextStarted(ComCallCarActivity.class);
    }

    @Test
    public void billStatusPushOpensTheBillRecordsForSpecialMembersOnly() {
        member("common");
        push(map("action", "CaseRewardBillStatusChange", "id", "1", "case_status", "3"));
        // For a common member the bill-status push posts nothing.
        assertEquals(0, notifications().size());

        member("special");
        push(map("action", "CaseRewardBillStatusChange", "id", "1", "case_status", "3", "title", "請款單已結帳"));
        // For a special member it posts a notification with the push's title, and its tap opens
        // the bill records.
        assertEquals("請款單已結帳", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(ApplyBillRecordActivity.class.getName(), tapped().getComponent().getClassName());
    }

    @Test
    public void messageWithNeitherActionNorTypeIsDropped() {
        member("common");
        // Only a title, with no action or type, so nothing is posted.
        push(map("title", "系統訊息"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void backgroundPushNotifiesAndItsIntentOpensTheRide() {
        member("common");
        JsonObject call = book("instant");
        JsonObject c = accept(call);
        // No screen is made the top task here. The message carries the ride's data plus a
        // notification title and body, which the tray notification must show.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(
                ids(c, "type", call.get("case_type").getAsString()), new RemoteMessage.Notification("司機已接單", "王大明 在途中")));
        Notification n = notifications().get(0);
        assertEquals("司機已接單", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("王大明 在途中", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's tap intent opens the result screen for this ride.
        CallCarResultActivity r = open(CallCarResultActivity.class, tapped());
        waitUntil(() -> text(r, R.id.driver_name).equals("王大明"));
    }

    @Test
    public void trayTapFromAColdStartPassesTheIdsThroughSplashLoginAndHome() {
        member("common");
        JsonObject call = book("instant");
        JsonObject c = accept(call);
        Map<String, String> data = ids(c, "type", call.get("case_type").getAsString());
        // Launches splash as a tray tap from a cold start would, with the push data as extras.
        // Splash then leads through home to the ride.
        launch(splash(data));
        follow(MainActivity.class);
        CallCarResultActivity r = follow(CallCarResultActivity.class);
        waitUntil(() -> text(r, R.id.driver_name).equals("王大明"));

        // Logged out this time. The ids must survive the detour through the login screen.
        MMKV.defaultMMKV().encode("isLogin", false);
        launch(splash(data));
        RegLoginGuideActivity login = follow(RegLoginGuideActivity.class);
        waitUntil(() -> login.findViewById(R.id.tv_login).isShown());
        logIn(login, account, "pw1234");
        follow(MainActivity.class);
        CallCarResultActivity r2 = follow(CallCarResultActivity.class);
        // The push's offer_id arrives at the result screen as the int extra service_offer_id.
        assertEquals(c.get("offer_id").getAsInt(), r2.getIntent().getIntExtra("service_offer_id", 0));
        waitUntil(() -> text(r2, R.id.driver_name).equals("王大明"));
    }

    // ---- helpers

    private void member(String level) {
        account = loggedIn(level);
        control("drivers", "{\"name\":\"王大明\",\"car_number\":\"TX-777\",\"lat\":24.17,\"lng\":120.65}");
    }

    /** A ride asked for as the call screens ask for it (instant, or booked for tomorrow); the server's answer. */
    private JsonObject book(String kind) {
        // Booked rides send a start and booked_for, while instant rides send awaited_address. Both
        // use the same coordinates, cash and one car.
        String start = kind.equals("booked") ? "\"start\":\"台中車站\",\"booked_for\":\"" + BOOKED_FOR + "\"" : "\"awaited_address\":\"台中車站\"";
        return http(api + "cases/" + kind, "{" + start + ",\"latitude\":24.16,\"longitude\":120.64,\"payment_method\":\"cash\",\"quantity\":1}", token())
                .getAsJsonObject("data");
    }

    /** The driver takes the booking (control); returns booking_id, offer_id, case_id. */
    private JsonObject accept(JsonObject call) {
        // The accept answer's data holds the ids that ids() copies into pushes.
        return control("bookings/" + id(call) + "/accept", "{\"minutes\":8}").getAsJsonObject("data");
    }

    /**
     * The first case_id as a string, for use in control paths and push data.
     */
    private static String id(JsonObject call) { return call.getAsJsonArray("case_id").get(0).getAsString(); }

    /** The result screen as the call screens open it (their answer as "data"), on top. */
    private static CallCarResultActivity result(JsonObject call) {
        CallCarResultActivity r = open(CallCarResultActivity.class, new Intent(app(), CallCarResultActivity.class)
                .putExtra("data", call.toString()).putExtra("loginFlag", "common"));
        onTop(r);
        return r;
    }

    /** The data of a push about this ride: its booking, offer and case ids plus the given keys. */
    private static Map<String, String> ids(JsonObject c, String... kv) {
        Map<String, String> m = map(kv);
        // Values are copied as strings, as push data is. A missing key makes c.get(k) null and
        // getAsString throw.
        for (String k : new String[]{"booking_id", "offer_id", "case_id"}) m.put(k, c.get(k).getAsString());
        return m;
    }

    /** The system's task list with this screen on top (the app in the foreground). */
    private static void onTop(Activity a) {
        // One running task whose top and base are this activity is set on the shadow
        // ActivityManager.
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.topActivity = t.baseActivity = a.getComponentName();
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(t));
    }

    private static MainActivity homeOnTop() {
        MainActivity h = home("common");
        onTop(h);
        // Clears earlier started intents, so later nextStarted and getNextStartedActivity calls
        // see only what the push flow starts.
        shadowOf(app()).clearNextStartedActivities();
        return h;
    }

    /** The launch intent of a tap on a tray notification from a cold start: the message data as extras. */
    private static Intent splash(Map<String, String> data) {
        Intent launch = new Intent(app(), SplashActivity.class);
        // Each data entry becomes a String extra.
        data.forEach(launch::putExtra);
        return launch;
    }
}
