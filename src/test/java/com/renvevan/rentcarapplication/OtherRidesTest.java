/*
 * Exercises the ride forms other than the plain instant call. Each helper fills a form as a user
 * would, taps the call button and returns the intent that opens the result screen. The tests match
 * that intent's case id against the newest booking the server stored, then compare fields. The
 * @Before step puts the device at a geocodable address, so forms that start from the current
 * position show HERE or HERE_SHOWN. pickPark replaces that start with map coordinates, which the
 * stored lat must then carry. Later tests cover booking for a set time, a pending booking moved
 * along by a push and cancelled, and the result screen's resend after no driver is found.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.widget.*;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.*;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvevan.rentcarapplication.shadows.ShadowPlacesGeocoder;
import com.renvevan.rentcarapplication.view.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.*;
import java.util.*;
import java.util.function.Supplier;

/** Battery boost, designated driver, delivery, tour, bookings for later, up to the result screen; its resend. */
@Config(shadows = ShadowPlacesGeocoder.class)
public class OtherRidesTest extends AppTest {
    /**
     * HERE_SHOWN is HERE without its first three characters. The forms show one or the other, and
     * both must geocode to the same point.
     */
    static final String HERE = "408台灣台中市南屯區公益路二段51號", HERE_SHOWN = "台中市南屯區公益路二段51號";
    static final String PARK = "Calm Park south gate"; // no place the geocoder finds by name
    /**
     * Filled by answerSubmitted, so the price line can be checked after that form is gone.
     */
    private String notice;

    /** The device stands at HERE. */
    @Before
    public void device() {
        // Both spellings are registered at one point, and the device is then located there.
        ShadowPlacesGeocoder.addPlace(HERE, 24.15, 120.64);
        ShadowPlacesGeocoder.addPlace(HERE_SHOWN, 24.15, 120.64);
        locate(24.15, 120.64);
    }

    private JsonArray bookings() {
        return state().getAsJsonArray("bookings");
    }

    private JsonObject lastBooking() {
        JsonArray all = bookings();
        // The newest booking is taken to be the last array element. An empty array makes get(-1)
        // throw.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The result screen's booking is the server's newest, with these values. */
    private JsonObject assertBooking(Intent result, Object... kv) {
        JsonObject b = lastBooking();
        // The result screen's case id must be that newest booking's id.
        assertEquals(b.get("id").getAsInt(), bookingOf(result));
        // kv alternates a field name and its expected value, and both sides are compared as
        // strings. For example ("lat", 24.15) checks that b.get("lat").getAsString() equals
        // "24.15".
        for (int i = 0; i < kv.length; i += 2) assertEquals((String) kv[i], String.valueOf(kv[i + 1]), b.get((String) kv[i]).getAsString());
        return b;
    }

    private static int bookingOf(Intent result) {
        // The result intent carries the server's answer as the JSON string extra "data". The
        // booking id is the first element of its case_id array.
        return JsonParser.parseString(result.getStringExtra("data")).getAsJsonObject().getAsJsonArray("case_id").get(0).getAsInt();
    }

    /** Battery boost from home; notice = the price line. */
    private Intent answerSubmitted() {
        click(home("common"), R.id.ll_click_answer);
        AnswerActivity answer = follow(AnswerActivity.class);
        // Waits for both the start taken from the device location and the price notice, which
        // fills in on its own.
        waitUntil(() -> text(answer, R.id.edt_start_address).equals(HERE_SHOWN) && !text(answer, R.id.tv_notice2).isEmpty());
        notice = text(answer, R.id.tv_notice2);
        type(answer, R.id.plate_number, "ABC-1234");
        // The label picks the payment stored as "card". rb_cc_03 picks the car type stored as the
        // answer_cc_03 text.
        tap(answer, "刷卡");
        click(answer, R.id.rb_cc_03);
        click(answer, R.id.btn_call_car);
        return nextStarted(CallCarResultActivity.class);
    }

    /** Designated driver from home, note via the note tab. */
    private Intent driveSubmitted() {
        click(home("common"), R.id.ll_click_substitute);
        DriveActivity drive = follow(DriveActivity.class);
        waitUntil(() -> text(drive, R.id.edt_start_address).equals(HERE_SHOWN));
        // The note tab must show the note pane and hide the payment pane. The payment tab is
        // tapped again before the voucher option is chosen.
        tap(drive, "備註");
        assertTrue(drive.findViewById(R.id.ll_note).isShown() && !drive.findViewById(R.id.ll_payment).isShown());
        type(drive, R.id.edt_note, "white sedan");
        tap(drive, "付款方式");
        tap(drive, "乘車券");
        type(drive, R.id.plate_number, "XYZ-9");
        click(drive, R.id.btn_call_car);
        return nextStarted(CallCarResultActivity.class);
    }

    @Test
    public void batteryBoostStartsAtTheDeviceShowsPriceAndIsRestoredAfterTheResultScreen() {
        loggedIn("common");
        control("settings", "{\"battery_boost_price\":650}");
        Intent result = answerSubmitted();
        assertEquals(String.format(app().getString(R.string.answer_notice_2), 650), notice);
        assertEquals(4, result.getIntExtra("caseFlag", 0));
        assertEquals("common", result.getStringExtra("loginFlag"));
        assertBooking(result, "type", 4, "start", HERE_SHOWN, "lat", 24.15, "payment", "card", "plate_number", "ABC-1234",
                "car_type", app().getString(R.string.answer_cc_03));
        open(CallCarResultActivity.class, result);
        AnswerActivity again = open(AnswerActivity.class, new Intent(app(), AnswerActivity.class));
        assertEquals("ABC-1234 " + HERE_SHOWN, text(again, R.id.plate_number) + " " + text(again, R.id.edt_start_address));
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_cc_03)).isChecked());
    }

    @Test
    public void designatedDriverTabsAndPaymentWorkThroughTheBindingAndOpenTheResultAsKind5() {
        loggedIn("common");
        Intent result = driveSubmitted();
        assertEquals(5, result.getIntExtra("caseFlag", 0));
        assertBooking(result, "type", 5, "payment", "voucher", "plate_number", "XYZ-9", "note", "white sedan", "name", "Amy");
    }

    /** Picks PARK at 24.2, 120.7 as the start on the map picker; these coordinates, not a lookup of the text, go out. */
    private static void pickPark(Activity form) {
        click(form, R.id.img_choose_start);
        Intent pick = nextStarted(ChooseStartAddressActivity.class);
        // The picker's result is delivered by hand, with the name and coordinate extras the form
        // reads.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("getStartAddress", PARK).putExtra("getLatitude", 24.2).putExtra("getLongitude", 120.7));
    }

    /** Delivery, opened by its explicit intent (nothing in the app leads to it). */
    private CarryActivity carry(String end, String phone) {
        // Opened through its ARouter path. Unlike the call forms, this one starts with the full
        // HERE.
        ARouter.getInstance().build("/call/carryCallCar").navigation(app());
        CarryActivity carry = follow(CarryActivity.class);
        waitUntil(() -> text(carry, R.id.edt_start_address).equals(HERE));
        type(carry, R.id.edt_end_address, end);
        click(carry, R.id.cb_jumptable);
        // With cash alone the booking's payment is "cash". With cb_bargain also ticked it becomes
        // "bargain-cash", as the second order shows.
        click(carry, R.id.rb_carry_cash);
        type(carry, R.id.edt_phone, phone);
        type(carry, R.id.delivery_description, "a box");
        return carry;
    }

    @Test
    public void deliveryGoesAsJsonWithoutAPhotoAndAsMultipartWithOne() throws Exception {
        loggedIn("common");
        CarryActivity carry = carry("台中車站", "0911222333");
        pickPark(carry);
        click(carry, R.id.img_choose_end);
        // The end picker receives the typed end text as endAddressStr.
        assertEquals("台中車站", nextStarted(ChooseEndAddressActivity.class).getStringExtra("endAddressStr"));
        click(carry, R.id.btn_call_car);
        Intent result = nextStarted(CallCarResultActivity.class);
        // Delivery and tour set no caseFlag, unlike battery boost (4) and designated driver (5).
        assertFalse(result.hasExtra("caseFlag"));
        // With no photo, the stored photo is JSON null, and start and lat come from pickPark.
        assertTrue(assertBooking(result, "type", 2, "start", PARK, "lat", 24.2, "payment", "cash", "destination", "台中車站", "description", "a box").get("photo").isJsonNull());

        CarryActivity withPhoto = carry("台中車站", "0911222444");
        click(withPhoto, R.id.cb_bargain);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in the first 600 ms
        click(withPhoto, R.id.btn_carry_upload);
        // The upload button opens the picture selector's screen. Its choice is then simulated
        // below, not made there.
        nextStarted(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        File photo = File.createTempFile("parcel", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Calls the selector's result listener directly with one LocalMedia, as the picker would
        // on choosing the file. Path, real path and MIME type are all set.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        click(withPhoto, R.id.btn_call_car);
        // pickPark is not used here, so the start stays HERE and lat stays 24.15.
        JsonObject b = assertBooking(nextStarted(CallCarResultActivity.class), "payment", "bargain-cash", "phone", "0911222444", "start", HERE, "lat", 24.15);
        // The photo is stored as its bytes, so the four written bytes come back as a JSON array.
        assertEquals("[1,2,3,4]", b.get("photo").toString());
    }

    @Test
    public void tourGoesToCasesTourAndOpensTheResultScreen() {
        loggedIn("common");
        ARouter.getInstance().build("/call/tourCallCar").navigation(app());
        ChartCarTravelActivity tour = follow(ChartCarTravelActivity.class);
        // The tour form's start is only waited for until it is non-empty, then replaced by
        // pickPark.
        waitUntil(() -> !text(tour, R.id.edt_start_address).isEmpty());
        pickPark(tour);
        type(tour, R.id.edt_phone, "0911000111");
        click(tour, R.id.cb_bargain);
        click(tour, R.id.rb_tour_card);
        click(tour, R.id.btn_call_car);
        Intent result = nextStarted(CallCarResultActivity.class);
        assertFalse(result.hasExtra("caseFlag"));
        assertBooking(result, "type", 3, "start", PARK, "lat", 24.2, "payment", "bargain-card", "phone", "0911000111");
    }

    /** Books the day at 09:05 for 3 cars, card, pet, a note; returns the confirmation. */
    private Dialog book(Activity form, int dateId, int spinnerId, int cardId, LocalDate day) {
        click(form, dateId);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence getMonthValue() - 1. Confirming the date
        // opens the time picker, which is then read as the latest dialog.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        ((Spinner) form.findViewById(spinnerId)).setSelection(2);
        click(form, cardId);
        click(form, R.id.cb_is_pet_allowed);
        type(form, R.id.edt_note, "two bags");
        // Kept so the wait can tell the new confirmation dialog from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(form, R.id.btn_call_car);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        JsonObject b = lastBooking();
        // All fields are joined into one string so a failure shows them together. booked_for is
        // expected as epoch milliseconds of the chosen day at 09:05 in the default zone, and
        // call_type as 2.
        assertEquals("2 3 card two bags " + day.atTime(9, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), b.get("call_type") + " "
                + b.get("quantity") + " " + b.get("payment").getAsString() + " " + b.get("note").getAsString() + " " + b.get("booked_for"));
        // The pet checkbox is stored as flags.pet_allowed 1.
        assertEquals(1, b.getAsJsonObject("flags").get("pet_allowed").getAsInt());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bookingForLaterFromBothCallFormsSendsDateTimeCarsAndNeedsAndConfirms() {
        // Two days ahead keeps 09:05 in the future at any time the test runs.
        LocalDate day = LocalDate.now().plusDays(2);
        loggedIn("common");
        click(home("common"), R.id.ll_click_fastcall);
        click(follow(ComCallCarActivity.class), R.id.ll_appoint_call);
        AppointComCallCarActivity com = follow(AppointComCallCarActivity.class);
        waitUntil(() -> text(com, R.id.edt_start_address).equals(HERE));
        pickPark(com);
        Dialog done = book(com, R.id.edt_comappoint_date, R.id.spinner_com_call, R.id.rb_comappoint_card, day);
        // The picked coordinates win over the device location.
        assertEquals(24.2, lastBooking().get("lat").getAsDouble(), 0);
        // The date shows in LocalDate's ISO text, followed by the chosen time.
        assertEquals("預約時間：" + day + " 09:05", ((TextView) done.findViewById(R.id.txt_appoint_time)).getText().toString());
        click(done.findViewById(R.id.btn_confirm));
        assertTrue(com.isFinishing());

        // The same flow for a special member, through the special screens and their view ids.
        loggedIn("special");
        click(home("special"), R.id.ll_click_fastcall);
        click(follow(SpeCallCarActivity.class), R.id.ll_appoint_call);
        AppointSpeCallCarActivity spe = follow(AppointSpeCallCarActivity.class);
        waitUntil(() -> !text(spe, R.id.edt_start_address).isEmpty());
        pickPark(spe);
        click(book(spe, R.id.edt_speappoint_date, R.id.spinner_spe_call, R.id.rb_speappoint_card, day).findViewById(R.id.btn_confirm));
        assertEquals(24.2, lastBooking().get("lat").getAsDouble(), 0);
        assertTrue(spe.isFinishing());
    }

    @Test
    public void pendingBookingIsMatchingUntilADriverTakesItThenEstablishedAndCanBeCancelled() {
        loggedIn("common");
        // The booking is created directly on the server for tomorrow, with pet allowed, so the
        // list must show it as matching with the pet mark.
        int id = booked("booked", "{\"booked_for\":\"" + LocalDate.now().plusDays(1) + " 10:30\",\"quantity\":1,\"start\":\"" + HERE_SHOWN
                + "\",\"payment_method\":\"cash\",\"is_pet_allowed\":true}");
        click(home("common"), R.id.ll_click_appoint);
        AppointInfoComActivity list = follow(AppointInfoComActivity.class);
        waitUntil(() -> list.findViewById(R.id.txt_status) != null);
        assertEquals("媒合中 " + HERE_SHOWN, text(list, R.id.txt_status) + " " + text(list, R.id.txt_start_address));
        assertTrue(list.findViewById(R.id.ll_pet).isShown());

        // A driver exists, accepts through the control endpoint, and then a BookingCaseSettled
        // push makes the open list reload as established.
        control("drivers", "{\"name\":\"Wang\",\"lat\":24.15,\"lng\":120.64}");
        control("bookings/" + id + "/accept", "{}");
        push("action", "BookingCaseSettled");
        waitUntil(() -> list.findViewById(R.id.txt_status) != null && text(list, R.id.txt_status).equals("訂單成立"));
        assertTrue(text(list, R.id.txt_driver_name).contains("Wang"));
        // The push's notification tap leads back to this list.
        assertEquals(AppointInfoComActivity.class.getName(), tapped().getComponent().getClassName());

        click(list, R.id.btn_cancel_status);
        tapDialog(R.id.btn_confirm);
        toast("取消叫車成功");
        assertEquals("canceled", lastBooking().get("state").getAsString());
        // After the cancel the list reloads with no rows, so txt_status disappears.
        waitUntil(() -> list.findViewById(R.id.txt_status) == null);
    }

    @Test
    public void resultScreenResendsTheOriginalRequestAfterNoDriverForBatteryBoostAndDriver() {
        loggedIn("common");
        // The same resend check runs for both forms. Each pass creates a fresh booking, and its id
        // is the one the push names.
        for (Supplier<Intent> form : List.<Supplier<Intent>>of(this::answerSubmitted, this::driveSubmitted)) {
            Intent result = form.get();
            int booking = bookingOf(result);
            JsonObject first = lastBooking();
            open(CallCarResultActivity.class, result);
            // The server is put into no driver before the push, so the dialog the push raises
            // reflects the real state.
            control("bookings/" + booking + "/nodriver", "{}");
            push("action", "CaseNoDriverAccept", "booking_id", String.valueOf(booking));
            tapDialog(R.id.btn_continue_call_car);
            // Continuing sends a new request, seen as a newest booking with a different id.
            waitUntil(() -> lastBooking().get("id").getAsInt() != booking);
            JsonObject again = lastBooking();
            assertEquals(result.getIntExtra("caseFlag", 0), again.get("type").getAsInt());
            // The new booking must keep the original kind and these fields as sent, including JSON
            // null for fields a form leaves out.
            for (String f : new String[]{"start", "lat", "payment", "plate_number", "car_type", "note"}) assertEquals(f, first.get(f), again.get(f));
        }
    }

    @Test
    public void emptyRequiredFieldsAreRefusedWithoutSending() {
        loggedIn("common");
        // Empty end and phone, so the phone check refuses the send.
        CarryActivity carry = carry("", "");
        click(carry, R.id.btn_call_car);
        assertEquals("請輸入手機號碼", ShadowToast.getTextOfLatestToast());
        // Opened with a start extra, so only the missing time is left to refuse.
        AppointComCallCarActivity later = open(AppointComCallCarActivity.class, new Intent(app(), AppointComCallCarActivity.class).putExtra("getStartAddress", HERE));
        click(later, R.id.btn_call_car);
        assertEquals("請選擇預約時間", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request, and both screens stay open.
        assertEquals(0, bookings().size());
        assertFalse(carry.isFinishing() || later.isFinishing());
    }
}
