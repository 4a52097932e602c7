/*
 * Drives the common and special call-now screens and then the result screen through every stage of
 * a ride, with the server's side played through control and push calls. form opens a call screen
 * with the map marker's extras. called logs in, sends a one-car cash order and returns the
 * searching result screen. accepted adds a driver, accepts the newest booking and waits for the
 * next poll to show it. The server's state is read back with state(): the last booking is always
 * the newest, and each test checks the booking or case fields the screens sent.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvevan.rentcarapplication.view.activities.CallCarResultActivity;
import com.renvevan.rentcarapplication.view.activities.ChooseEndAddressActivity;
import com.renvevan.rentcarapplication.view.activities.ChooseStartAddressActivity;
import com.renvevan.rentcarapplication.view.activities.ComCallCarActivity;
import com.renvevan.rentcarapplication.view.activities.SpeCallCarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Calling a car now (/call/comCallCar, /call/speCallCar) and following the ride on /call/callCarResult. */
public class CallCarTest extends AppTest {
    /**
     * Used as the marker's address extra, as the expected prefill of the start picker, and as the
     * start a resent booking must keep.
     */
    private static final String START = "台中市西屯區台灣大道100號";

    /** The call screen with the extras home's map marker gives it (position and address), once loaded. */
    private static <T extends Activity> T form(Class<T> c, boolean atMarker) {
        Intent i = new Intent(app(), c);
        // Without these extras the start field stays empty, which the validation test relies on.
        if (atMarker) i.putExtra("getLatitude", 24.16).putExtra("getLongitude", 120.64).putExtra("getStartAddress", START);
        T f = open(c, i);
        // The payment label appearing is taken as the sign that the screen has finished loading.
        waitUntil(() -> find(f.getWindow().getDecorView(), "付款方式") != null);
        return f;
    }

    /**
     * Assumes the id exists on this screen; findViewById returning null would throw here.
     */
    private static boolean shown(Activity a, int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }

    /** Fires the result screen's 15 s status alarm (its next poll) and runs the looper until cond holds. */
    private static void poll(BooleanSupplier cond) {
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        // Fires the earliest scheduled alarm at once instead of waiting out the real interval, so
        // the status poll runs on demand.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        waitUntil(cond);
    }

    private JsonArray state(String what) { return state().getAsJsonArray(what); }

    /**
     * The last array element is the most recently created booking; with no bookings get(-1)
     * throws.
     */
    private JsonObject booking() {
        JsonArray b = state("bookings");
        return b.get(b.size() - 1).getAsJsonObject();
    }

    /**
     * Each value is followed by '|', so keys start and state with values X and open give
     * "X|open|"; a missing key throws on o.get(k).
     */
    private static String fields(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) sb.append(o.get(k).getAsString()).append('|');
        return sb.toString();
    }

    /** A common member calls one car (cash) from the map position; the result screen is searching. */
    private CallCarResultActivity called() {
        loggedIn("common");
        ComCallCarActivity f = form(ComCallCarActivity.class, true);
        type(f, R.id.edt_end_address, "台中車站");
        tap(f, "現金", "車輛數", "1", "立即叫車");
        CallCarResultActivity r = follow(CallCarResultActivity.class);
        assertTrue(dialogText().contains("正在為您尋找司機"));
        return r;
    }

    /** A driver (played by the run) takes the booking; the next poll shows him. Returns the case. */
    private JsonObject accepted(CallCarResultActivity r, int minutes) {
        // Registers a driver through control, reads its id from data.id and uses it to accept the
        // newest booking.
        int driver = control("drivers", "{\"name\":\"王大明\",\"car_number\":\"TX-777\",\"lat\":24.17,\"lng\":120.65}").getAsJsonObject("data").get("id").getAsInt();
        // The returned data is the case; later tests read its booking_id, offer_id and case_id.
        JsonObject c = control("bookings/" + booking().get("id") + "/accept", "{\"driver_id\":" + driver + ",\"minutes\":" + minutes + "}").getAsJsonObject("data");
        // Only the next poll makes the driver visible, so the alarm is fired and the looper run
        // until his name shows.
        poll(() -> text(r, R.id.driver_name).equals("王大明"));
        return c;
    }

    /**
     * Each step is a separate control call; complete carries fare 250, which the rating dialog
     * must show as ＄250.
     */
    private void drive(int booking, String... steps) { for (String s : steps) control("bookings/" + booking + "/" + s, s.equals("complete") ? "{\"fare\":250}" : "{}"); }

    @Test
    public void commonCallNowSendsTheFilledFormAndSearches() {
        loggedIn("common");
        // A saved preference is stored first, so its name appears on the form as a choice that
        // fills the start.
        http(api + "user/preference", "{\"name\":\"公司\",\"start\":\"台中市政府\",\"payment_method\":\"cash\"}", token());
        ComCallCarActivity f = form(ComCallCarActivity.class, true);
        waitUntil(() -> find(f.getWindow().getDecorView(), "公司") != null);
        tap(f, "公司");
        assertEquals("台中市政府", text(f, R.id.edt_start_address));
        f.findViewById(R.id.img_choose_end).performClick();
        // The end picker is opened by hand from the captured intent, and its result is handed back
        // with receiveResult, since Robolectric does not deliver it on its own.
        Intent pick = nextStarted(ChooseEndAddressActivity.class);
        ChooseEndAddressActivity end = open(ChooseEndAddressActivity.class, pick);
        type(end, R.id.edt_address, "台中車站");
        tap(end, "確定");
        waitUntil(end::isFinishing);
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, shadowOf(end).getResultIntent());
        assertEquals("台中車站", text(f, R.id.edt_end_address));
        tap(f, "刷卡", "備註", "輪椅");
        type(f, R.id.edt_note, "兩件行李");
        tap(f, "車型", "RV", "車輛數", "2", "立即叫車");
        CallCarResultActivity r = follow(CallCarResultActivity.class);
        assertTrue(dialogText().contains("正在為您尋找司機"));
        assertFalse(shown(r, R.id.ll_call_success));
        JsonObject b = booking();
        // Start comes from the chosen preference, not from the marker extra; card, count 2 and the
        // note follow the taps and the typed text.
        assertEquals("台中市政府|台中車站|card|2|兩件行李|open|", fields(b, "start", "destination", "payment", "quantity", "note", "state"));
        // The one tapped option and the tapped car type set handicapable and rv to 1; the others
        // stay 0.
        assertEquals("1|0|1|0|", fields(b.getAsJsonObject("flags"), "handicapable", "pet_allowed", "rv", "crv"));
    }

    @Test
    public void specialCallNowTakesTheStartFromASavedAddressAndSendsItsOptions() {
        loggedIn("special");
        SpeCallCarActivity f = form(SpeCallCarActivity.class, true);
        f.findViewById(R.id.img_choose_start).performClick();
        Intent pick = nextStarted(ChooseStartAddressActivity.class);
        ChooseStartAddressActivity start = open(ChooseStartAddressActivity.class, pick);
        // The start picker opens prefilled with the marker's address.
        assertEquals(START, text(start, R.id.edt_address));
        type(start, R.id.edt_address, "台中高鐵站");
        tap(start, "加入常用地址");
        tapDialog(R.id.btn_confirm);
        View list = start.findViewById(R.id.rv_address);
        waitUntil(() -> find(list, "台中高鐵站") != null);
        // Tapping a saved address returns it at once, so the picker is already finishing.
        tap(list, "台中高鐵站");
        assertTrue(start.isFinishing());
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, shadowOf(start).getResultIntent());
        assertEquals("台中高鐵站", text(f, R.id.edt_start_address));
        tap(f, "乘車券", "使用乘車券", "特殊需求", "寵物", "車型", "CCRV", "不指定", "車輛數", "3");
        f.findViewById(R.id.btn_call_car).performClick();
        follow(CallCarResultActivity.class);
        assertTrue(dialogText().contains("正在為您尋找司機"));
        JsonObject b = booking();
        // lat still comes from the marker extra even though the start text was replaced.
        assertEquals("台中高鐵站|24.16|voucher|3|", fields(b, "start", "lat", "payment", "quantity"));
        assertEquals("1|1|0|0|", fields(b.getAsJsonObject("flags"), "pet_allowed", "taxi_card", "ccrv", "handicapable"));
    }

    /**
     * The checks run in order: start, then payment, then count, each with its own toast, and none
     * of them sends a booking or starts a screen.
     */
    @Test
    public void formChecksStartPaymentAndCountBeforeCalling() {
        loggedIn("common");
        ComCallCarActivity f = form(ComCallCarActivity.class, false);
        tap(f, "立即叫車");
        toast("請輸入上車點");
        type(f, R.id.edt_start_address, START);
        tap(f, "立即叫車");
        toast("請選擇付款方式");
        tap(f, "現金", "立即叫車");
        toast("請選擇叫車數量");
        assertEquals(0, state("bookings").size());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void rideIsFollowedFromAcceptThroughArrivalAndPickupToItsEnd() {
        CallCarResultActivity r = called();
        int booking = booking().get("id").getAsInt();
        // With 8 minutes the estimate has not passed, so the urge button stays hidden and the
        // searching dialog is gone.
        accepted(r, 8);
        assertEquals("王大明 在途中|TX-777|(預計8分抵達)", text(r, R.id.driver_name_title) + "|" + text(r, R.id.plate_number) + "|" + text(r, R.id.estimated_time));
        assertTrue(shown(r, R.id.ll_record_track) && shown(r, R.id.ll_cancel_callcar) && shown(r, R.id.img_back));
        assertFalse(shown(r, R.id.ll_rush_driver));
        assertNull(dialog());
        drive(booking, "arrive");
        poll(() -> text(r, R.id.driver_name_title).equals("王大明 司機已抵達"));
        assertTrue(shown(r, R.id.ll_cancel_callcar));
        drive(booking, "pickup");
        poll(() -> text(r, R.id.driver_name_title).equals("前往目的地:台中車站"));
        // After pickup the cancel option is no longer offered.
        assertFalse(shown(r, R.id.ll_cancel_callcar));
        drive(booking, "complete");
        poll(() -> dialogText().contains("訂單已結束"));
        tapDialog(R.id.btn_code_finish);
        assertTrue(r.isFinishing());
    }

    /**
     * Cancelling before acceptance cancels the booking; cancelling after it cancels the case for
     * the driver's offer, and the booking ends canceled as well.
     */
    @Test
    public void cancelWhileSearchingCancelsTheBookingAndAfterAcceptOnlyTheOffer() {
        CallCarResultActivity r = called();
        tapDialog(R.id.btn_cancel_call);
        tapDialog(R.id.btn_confirm);
        waitUntil(() -> dialogText().contains(r.getString(R.string.cancel_call_car_success)));
        tapDialog(R.id.btn_code_finish);
        assertTrue(r.isFinishing());
        assertEquals("canceled", booking().get("state").getAsString());

        CallCarResultActivity r2 = called();
        JsonObject c = accepted(r2, 8);
        tap(r2, "取消叫車");
        tapDialog(R.id.btn_confirm);
        waitUntil(() -> dialogText().contains(r2.getString(R.string.cancel_call_car_success)));
        tapDialog(R.id.btn_code_finish);
        assertTrue(r2.isFinishing());
        // The second ride made the only case, so index 0 is that case.
        JsonObject s = state("cases").get(0).getAsJsonObject();
        assertEquals(c.get("offer_id") + "|canceled|", fields(s, "offer_id", "status"));
        assertEquals("canceled", booking().get("state").getAsString());
    }

    @Test
    public void urgeAppearsOnceTheEstimateHasPassedAndReachesTheDriver() {
        CallCarResultActivity r = called();
        // An estimate of 0 minutes has already passed when the driver is shown, so the urge button
        // appears at once.
        JsonObject c = accepted(r, 0);
        assertTrue(shown(r, R.id.ll_rush_driver));
        tap(r, "催促司機");
        toast("催車成功");
        // The first message recorded by the server must be an urge for this booking and offer.
        JsonObject m = control("messages", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("urge|" + fields(c, "booking_id", "offer_id"), fields(m, "kind", "booking_id", "offer_id"));
    }

    @Test
    public void recordTrackTurnsTrackingOnForTheRide() {
        CallCarResultActivity r = called();
        accepted(r, 8);
        tap(r, "紀錄軌跡");
        tapDialog(R.id.btn_confirm);
        toast("紀錄軌跡成功");
        // The confirmed track request sets tracked on the booking.
        assertTrue(booking().get("tracked").getAsBoolean());
    }

    @Test
    public void noDriverOffersKeepCallingWhichResendsAndContactWhichPhones() {
        CallCarResultActivity r = called();
        int first = booking().get("id").getAsInt();
        // Marks the booking as unanswered on the server, then the push delivers the notice the
        // screen reacts to.
        control("bookings/" + first + "/nodriver", "{}");
        push("action", "CaseNoDriverAccept", "booking_id", "" + first);
        assertTrue(dialogText().contains("目前沒有司機回應"));
        tapDialog(R.id.btn_continue_call_car);
        // Keep calling sends a new booking, so the newest id changes while the start stays the
        // same.
        waitUntil(() -> booking().get("id").getAsInt() != first && dialogText().contains("正在為您尋找司機"));
        assertEquals(START + "|open|", fields(booking(), "start", "state"));
        int second = booking().get("id").getAsInt();
        control("bookings/" + second + "/nodriver", "{}");
        push("action", "CaseNoDriverAccept", "booking_id", "" + second);
        // Denied first, so the call must go through a runtime permission request.
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE); // allowed only once asked
        tapDialog(R.id.btn_phone_call_car); // the booking is cancelled first, then the call is asked for
        waitUntil(() -> shadowOf(r).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(r).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(ask.requestedPermissions);
        // Robolectric does not answer permission requests, so the grant is set and the result
        // callback invoked directly.
        r.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(r::isFinishing);
        // Drains every started intent and keeps only the dial actions; exactly one call must have
        // been placed.
        List<String> calls = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_CALL.equals(i.getAction())) calls.add(i.getDataString());
        assertEquals(List.of("tel:0400000000"), calls);
    }

    @Test
    public void ratingDialogAtCompletionSendsTheStarsForTheDriver() {
        CallCarResultActivity r = called();
        JsonObject c = accepted(r, 8);
        int booking = c.get("booking_id").getAsInt();
        drive(booking, "arrive", "pickup", "complete");
        // The completion push carries the booking, offer and case ids taken from the accepted
        // case.
        push("action", "CaseComplete", "booking_id", "" + booking, "offer_id", "" + c.get("offer_id"), "case_id", "" + c.get("case_id"));
        waitUntil(() -> dialogText().contains("＄250"));
        assertTrue(dialogText().contains("台中車站"));
        // The ride lasts only as long as the test, so the duration may read from zero to two
        // seconds.
        assertTrue(((TextView) dialog().findViewById(R.id.duration)).getText().toString().matches("00:00:0[0-2]"));
        ((RatingBar) dialog().findViewById(R.id.rc_dirver_rate)).setRating(5);
        tapDialog(R.id.btn_confirm);
        waitUntil(r::isFinishing);
        toast("司機評分成功");
        // The stars chosen in the dialog end up on the case.
        assertEquals(5, state("cases").get(0).getAsJsonObject().get("stars").getAsInt());
    }
}
