/*
 * Robolectric tests that set up rides and drivers through the control endpoint and the member API,
 * then drive the record screens by clicking their views and checking shown text, toasts, started
 * activities and server state. ride returns booking, case and driver ids in that order, and later
 * control and API calls take the one they need from it. complete walks a case to done with a fare
 * of 250, which is why the detail checks expect "＄250". list waits for an exact row count and
 * forces a layout so that tapRow can find a laid-out row. details reaches one ride's detail screen
 * from the history list, and several tests share that path.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.renvevan.rentcarapplication.view.activities.BlackListActivity;
import com.renvevan.rentcarapplication.view.activities.CallCarResultActivity;
import com.renvevan.rentcarapplication.view.activities.RunningCaseComActivity;
import com.renvevan.rentcarapplication.view.activities.SendCarInfoSpeActivity;
import com.renvevan.rentcarapplication.view.activities.TakeCarDetailInfoActivity;
import com.renvevan.rentcarapplication.view.activities.TakeCarInfoComActivity;
import com.renvevan.rentcarapplication.view.activities.TakeCarInfoComInsideActivity;
import com.renvevan.rentcarapplication.view.activities.TrackRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** Ride records: running cases, announcements, history, dispatched records, ride details and its actions, blacklist. */
public class RecordsTest extends AppTest {
    /** An instant ride called as the call screen sends it and taken by a new driver: {booking, case, driver}. */
    private int[] ride(String start) {
        // A fresh driver at fixed coordinates; its id is read from data.id of the response and
        // later goes into accept, move and blacklist calls.
        int d = control("drivers", "{\"lat\":25.04,\"lng\":121.56}").getAsJsonObject("data").get("id").getAsInt();
        // Only the start address varies between rides, so each test can tell its rides apart by
        // that text on screen.
        int b = booked("instant", "{\"awaited_address\":\"" + start + "\",\"destination\":\"Taipei 101\",\"payment_method\":\"cash\","
                + "\"latitude\":25.04,\"longitude\":121.56,\"quantity\":1}");
        // Accepting with this driver's id returns a case id distinct from the booking id. Both are
        // kept because some calls take the booking id (toggle-tracking, member cancel) and others
        // the case id.
        int c = control("bookings/" + b + "/accept", "{\"driver_id\":" + d + "}").getAsJsonObject("data").get("case_id").getAsInt();
        // Callers rely on this order: r[0] booking, r[1] case, r[2] driver.
        return new int[]{b, c, d};
    }

    /**
     * The three steps go in this order, arrive then pickup then complete. The fare of 250 set here
     * is the amount the detail and receipt screens are expected to show.
     */
    private void complete(int c) {
        control("cases/" + c + "/arrive", "{}");
        control("cases/" + c + "/pickup", "{}");
        control("cases/" + c + "/complete", "{\"fare\":250}");
    }

    /**
     * Waits until the adapter exists and holds exactly rows items; a rows value of 0 is used to
     * wait for an emptied list. RecyclerView creates view holders only during layout, so the fixed
     * exact measure and layout at 1080x1920 are needed before any row can be looked up.
     */
    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void tapRow(Activity a, int rvId, int rows, int row, int child) {
        // Goes through list again, so the row count must still equal rows. Only rows placed inside
        // the 1920-pixel layout have a view holder here.
        list(a, rvId, rows).findViewHolderForAdapterPosition(row).itemView.findViewById(child).performClick();
    }

    /** A list of the member hub, as the program goes there. */
    private static <T extends Activity> T fromHub(String level, int item, Class<T> screen) {
        // Opens the hub for the given member level, taps one entry and returns the screen it
        // starts.
        click(hub(level), item);
        return follow(screen);
    }

    /** Details of the only ride, reached from the history list as the program goes there. */
    private TakeCarInfoComInsideActivity details() {
        // The history list must hold exactly one ride, because the tap below targets row 0 of a
        // one-row list.
        TakeCarInfoComActivity history = fromHub("common", R.id.ll_take_record, TakeCarInfoComActivity.class);
        tapRow(history, R.id.rv_com_takecarinfo, 1, 0, R.id.img_info_inside);
        return follow(TakeCarInfoComInsideActivity.class);
    }

    @Test
    public void runningCaseRowOpensLiveResultOfThatRide() {
        loggedIn("common");
        int[] r = ride("Taipei Main Station");
        // Opens the running-case screen by its router path from the application context, not by a
        // direct intent.
        ARouter.getInstance().build("/takecar/runningCaseCom").navigation(app());
        RunningCaseComActivity a = follow(RunningCaseComActivity.class);
        list(a, R.id.rv_com_runningcase, 1);
        String shown = texts(a);
        // The header carries the running-case count in parentheses, here (1).
        assertTrue(shown, shown.contains(a.getString(R.string.running_case_info) + "(1)") && shown.contains("Taipei Main Station"));
        tapRow(a, R.id.rv_com_runningcase, 1, 0, R.id.img_car_result);
        Intent live = nextStarted(CallCarResultActivity.class);
        assertEquals(r[0], live.getIntExtra("dataBookingId", 0));
        assertEquals(r[1], live.getIntExtra("dataCaseId", 0));
        // The live result screen gets the booking id and the case id of the tapped row, plus a
        // caseFlag of 1.
        assertEquals(1, live.getIntExtra("caseFlag", 0));
    }

    @Test
    public void announcementsListedByMemberKindAndDeleted() {
        String me = loggedIn("common");
        // The notice with an empty type should be shown to this common member.
        control("announcements", "{\"member\":\"" + me + "\",\"type\":\"\",\"text\":\"General notice\"}");
        // The notice with type "case" should be filtered out for a common member, as the assertion
        // below checks.
        control("announcements", "{\"member\":\"" + me + "\",\"type\":\"case\",\"text\":\"Special-only notice\"}");
        RunningCaseComActivity a = open(RunningCaseComActivity.class, new Intent());
        // There is no ride yet, so the running tab starts empty before switching to the notices
        // tab.
        list(a, R.id.rv_com_runningcase, 0);
        a.findViewById(R.id.btn_case_announce).performClick();
        list(a, R.id.rv_com_runningcase, 1);
        String shown = texts(a);
        assertTrue(shown, shown.contains("General notice") && !shown.contains("Special-only"));
        tapRow(a, R.id.rv_com_runningcase, 1, 0, R.id.img_delete);
        list(a, R.id.rv_com_runningcase, 0);
        // Once the only notice is deleted, the header is followed directly by a newline with no
        // count in parentheses.
        assertTrue(texts(a).contains(a.getString(R.string.customer_notify_info) + "\n"));
        // Deletion keeps the notice in server state and sets deleted to true; exactly one record
        // is expected to carry that flag.
        assertEquals(1, state().getAsJsonArray("announcements").asList().stream().filter(m -> m.getAsJsonObject().get("deleted").getAsBoolean()).count());
    }

    @Test
    public void specialMemberSeesCaseNoticesOfItsRides() {
        String me = loggedIn("special");
        control("announcements", "{\"member\":\"" + me + "\",\"type\":\"\",\"text\":\"General notice\"}");
        // Gives the special member one running case, which the notices tab should turn into a case
        // notice naming the driver as "C" plus the driver id.
        int[] r = ride("Office Gate");
        RunningCaseComActivity a = open(RunningCaseComActivity.class, new Intent());
        // The running tab shows one row, and after the switch the notices tab also shows one row.
        // The row count alone cannot show that the tab changed, so the next step waits on the
        // header count text instead.
        list(a, R.id.rv_com_runningcase, 1);
        a.findViewById(R.id.btn_case_announce).performClick();
        waitUntil(() -> texts(a).contains(a.getString(R.string.customer_notify_info) + "(1)"));
        list(a, R.id.rv_com_runningcase, 1);
        String shown = texts(a);
        // A special member sees the case notice but not the general one.
        assertTrue(shown, shown.contains("C" + r[2]) && !shown.contains("General notice"));
    }

    @Test
    public void historyTabsSplitDoneAndCancelledRides() {
        loggedIn("common");
        complete(ride("Done Road")[1]);
        int[] gone = ride("Gone Road");
        // The second ride is cancelled through control with a reason; the first is completed.
        control("cases/" + gone[1] + "/cancel", "{\"reason\":\"driver left\"}");
        TakeCarInfoComActivity a = fromHub("common", R.id.ll_take_record, TakeCarInfoComActivity.class);
        // The default tab lists both rides, 2 rows.
        list(a, R.id.rv_com_takecarinfo, 2);
        assertTrue(texts(a).contains("Done Road"));
        a.findViewById(R.id.btn_take_record_cancel).performClick();
        list(a, R.id.rv_com_takecarinfo, 1);
        String shown = texts(a);
        // The cancel tab narrows the list to the cancelled ride only.
        assertTrue(shown, shown.contains("Gone Road") && !shown.contains("Done Road"));
    }

    @Test
    public void dispatchedRecordsOfSpecialMemberOpenDetails() {
        loggedIn("special");
        complete(ride("Office Gate")[1]);
        SendCarInfoSpeActivity a = fromHub("special", R.id.ll_send_record, SendCarInfoSpeActivity.class);
        tapRow(a, R.id.rv_com_sendcarinfo, 1, 0, R.id.img_info_inside);
        String shown = texts(follow(TakeCarInfoComInsideActivity.class));
        // The detail screen opened from a dispatched record shows the start address and the fare
        // with the full-width currency sign.
        assertTrue(shown, shown.contains("Office Gate") && shown.contains("＄250"));
    }

    @Test
    public void detailsShowRideAndOpenTrackAndReceipt() {
        loggedIn("common");
        int[] r = ride("Track Road");
        // Tracking is switched on as the member, by booking id with an empty body, before the
        // driver moves, so that the move is recorded.
        http(api + "cases/" + r[0] + "/toggle-tracking", "", token());
        control("drivers/" + r[2] + "/move", "{\"lat\":25.05,\"lng\":121.57}");
        complete(r[1]);
        TakeCarInfoComInsideActivity d = details();
        String shown = texts(d);
        // The detail screen shows the ride type and status labels, a plate built as "RAA-" plus
        // the driver id, and the fare.
        assertTrue(shown, shown.contains("即時叫車") && shown.contains("載客") && shown.contains("RAA-" + r[2]) && shown.contains("＄250"));
        d.findViewById(R.id.tracking).performClick();
        TrackRecordActivity t = follow(TrackRecordActivity.class);
        // A one-element array lets the async map callback hand the GoogleMap back to this method.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) t.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null && map[0].getPolylines().size() == 1);
        // The recorded track has exactly two points.
        assertEquals(2, map[0].getPolylines().get(0).getPoints().size());
        assertTrue(texts(t).contains("終點：Taipei 101"));
        // The detail activity is still usable after the track screen started, so its receipt
        // button is tapped directly.
        d.findViewById(R.id.receipts).performClick();
        TakeCarDetailInfoActivity rc = follow(TakeCarDetailInfoActivity.class);
        assertTrue(texts(rc).contains("＄250"));
        // The media store's file for the first image inserted (the Robolectric resolver has no media provider).
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(rc.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg);
        rc.findViewById(R.id.btn_save_receipts).performClick();
        toast("乘車證明已保存至相冊");
        // The first insert into the content resolver carries the saved image's metadata.
        ContentValues saved = shadowOf(rc.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The file name must be exactly fourteen digits followed by .jpg.
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("\\d{14}\\.jpg"));
        assertEquals("Pictures/GO2_TAXI", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The save must have written image bytes into the registered stream.
        assertTrue(jpeg.size() > 0);
    }

    @Test
    public void detailsReportLostItemRateAndBlacklistDriver() {
        loggedIn("common");
        int[] r = ride("Lost Road");
        complete(r[1]);
        TakeCarInfoComInsideActivity d = details();
        d.findViewById(R.id.lost_something).performClick();
        // The latest dialog is the lost-item dialog just opened by the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_note)).setText("black umbrella");
        dialog.findViewById(R.id.btn_submit_lostnote).performClick();
        toast("遺失物信息提交成功");
        // The stored lost-item message is read back through control, with no body; the first entry
        // must hold the note and the case id.
        JsonObject lost = control("messages", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("black umbrella", lost.get("note").getAsString());
        assertEquals(r[1], lost.get("case_id").getAsInt());
        d.findViewById(R.id.driver_rating).performClick();
        // The rating is confirmed without changing it; the state check below expects the stored
        // value to be 4 stars.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        toast("司機評分成功");
        d.findViewById(R.id.add_blacklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        toast("添加黑名單成功");
        JsonObject s = state();
        // cases[0] is the only case in this test.
        assertEquals(4, s.getAsJsonArray("cases").get(0).getAsJsonObject().get("stars").getAsInt());
        assertEquals(r[2], s.getAsJsonArray("blacklists").get(0).getAsJsonObject().get("driver_id").getAsInt());
    }

    @Test
    public void detailActionsThatCannotGoThroughSayWhy() {
        loggedIn("common");
        int[] r = ride("Plain Road");
        complete(r[1]);
        // The driver is blacklisted beforehand through the member API, so the blacklist action
        // below has to fail.
        http(api + "user/blacklists", "{\"driver_id\":" + r[2] + "}", token());
        TakeCarInfoComInsideActivity d = details();
        d.findViewById(R.id.tracking).performClick();
        toast("未紀錄軌跡");
        // Tracking was never switched on, so tapping it shows a toast and starts no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
        d.findViewById(R.id.lost_something).performClick();
        Dialog lost = ShadowDialog.getLatestDialog();
        // Submitting an empty note is refused with a toast, and the dialog stays open.
        lost.findViewById(R.id.btn_submit_lostnote).performClick();
        toast("請輸入遺失物品說明");
        assertTrue(lost.isShowing());
        // The lost-item dialog is closed before the next action, so that the dialog looked up
        // after the tap is the blacklist confirmation.
        lost.findViewById(R.id.img_close).performClick();
        d.findViewById(R.id.add_blacklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The failure toast appends the server's error text after the colon.
        toast("添加黑名單失敗：driver already in blacklist");
        assertEquals(0, control("messages", null).getAsJsonArray("data").size());
        // Nothing was submitted, and the blacklist still holds only the earlier entry.
        assertEquals(1, state().getAsJsonArray("blacklists").size());
    }

    @Test
    public void cancelledRideDisablesDetailActions() {
        loggedIn("common");
        int[] r = ride("Cancel Road");
        // The member cancels by booking id, so the ride appears in history as cancelled.
        http(api + "cases/" + r[0] + "/cancel", "", token());
        TakeCarInfoComInsideActivity d = details();
        // The latest dialog is kept before the taps, so that equality afterwards shows no new
        // dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        // Toasts are cleared so that a null latest toast means none of the taps produced one.
        ShadowToast.reset();
        // Each of the five detail actions is tapped on the cancelled ride.
        for (int id : new int[]{R.id.tracking, R.id.lost_something, R.id.receipts, R.id.driver_rating, R.id.add_blacklist}) d.findViewById(id).performClick();
        waitUntil(() -> true);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistListsDriverAndRemovesIt() {
        loggedIn("common");
        // The named driver gives the blacklist row a text to check; this driver takes no ride.
        int d = control("drivers", "{\"lat\":25.04,\"lng\":121.56,\"name\":\"Wang\"}").getAsJsonObject("data").get("id").getAsInt();
        http(api + "user/blacklists", "{\"driver_id\":" + d + "}", token());
        BlackListActivity a = fromHub("common", R.id.ll_blacklist, BlackListActivity.class);
        list(a, R.id.rv_com_blacklistinfo, 1);
        assertTrue(texts(a).contains("Wang"));
        tapRow(a, R.id.rv_com_blacklistinfo, 1, 0, R.id.btn_delete_black);
        toast("取消黑名單成功");
        // An emptied list shows the no-data text instead of rows.
        waitUntil(() -> texts(a).contains("目前沒有資料"));
        assertFalse(texts(a).contains("Wang"));
        // The removal reaches the server, which leaves no blacklist entries.
        assertEquals(0, state().getAsJsonArray("blacklists").size());
    }
}
