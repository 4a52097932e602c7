/*
 * Robolectric tests for the special member's reward screens. Rides are completed and backdated
 * through booked and control, and bills are created through the member's casereward/apply call.
 * Every expected date comes from LocalDate.now with a day offset, so the texts match whatever day
 * the tests run. pick drives the platform date picker, and settle idles the main looper so rows
 * are laid out before they are read. The expectations show a reward of 15 per case whether the
 * fare is 100 or 300, and a preview that takes 1.5 from 15, leaving 13.5.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvevan.rentcarapplication.databinding.ActivityApplyPayWorkBinding;
import com.renvevan.rentcarapplication.view.activities.ApplyBillRecordActivity;
import com.renvevan.rentcarapplication.view.activities.ApplyPayDetailActivity;
import com.renvevan.rentcarapplication.view.activities.ApplyPayWorkActivity;
import com.renvevan.rentcarapplication.view.activities.ApplyWorkCaseListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Special member's rewards and bills: payout request, reward cases, bill history, bill request. */
public class RewardsTest extends AppTest {
    @Test
    public void payoutRequestShowsRewardAndLastBillThenPreviewsAndApplies() {
        special();
        // The rides land at five days back, three days back and today; the bill covering days -6
        // to -5 takes in the first ride only.
        ride(5, 200);
        bill(-6, -5);
        ride(3, 300);
        ride(0, 400);
        ApplyPayWorkActivity a = payWork();
        ActivityApplyPayWorkBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.get_data));
        waitUntil(() -> b.caseRewardSum.getText().length() > 0 && b.txtLastApplyTime.getText().length() > 0);
        // Up to yesterday only the ride three days back is unbilled, so the sum is one reward of
        // 15; today's ride is left out.
        assertEquals("累計至昨日回饋金：15元", b.caseRewardSum.getText().toString());
        assertEquals("上次請款日期：" + day(-5), b.txtLastApplyTime.getText().toString());
        // The start date defaults to the day after the last bill's end: the end at -5 gives a
        // start at -4.
        assertEquals(day(-4), b.startTime.getText().toString());
        pick(b.endTime, -1);
        b.getData.performClick();
        waitUntil(() -> b.valueLayout.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.case_reward_count) + "1", b.caseRewardCount.getText().toString());
        // For the range -4 to -1, one case: the service part is 1.5 and the amount to claim is 15
        // - 1.5 = 13.5.
        assertEquals(a.getString(R.string.case_reward_totalService) + "1.5元", b.caseRewardTotalService.getText().toString());
        assertEquals(a.getString(R.string.case_reward_applyFare) + "13.5元", b.caseRewardApplyFare.getText().toString());
        b.btnNext.performClick();
        waitUntil(a::isFinishing);
        assertEquals("請款成功，詳情請至請款記錄中查看", ShadowToast.getTextOfLatestToast());
        JsonArray bills = state().getAsJsonArray("bills");
        assertEquals(2, bills.size());
        // The new bill is the second one, with status 2 and one case.
        assertEquals(2, bills.get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, bills.get(1).getAsJsonObject().get("cases_count").getAsInt());
    }

    @Test
    public void refusedRangesShowTheServerMessage() {
        special();
        ride(2, 100);
        bill(-2, -2);
        ApplyPayWorkActivity a = payWork();
        ActivityApplyPayWorkBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.get_data));
        // With the last bill ending at -2, the start field defaults to -1.
        waitUntil(() -> b.startTime.getText().toString().equals(day(-1)));
        pick(b.endTime, 1); // an end date after today passes the app's own same-day check and reaches the server
        b.getData.performClick();
        // The server's refusal text is shown as a toast.
        waitUntil(() -> "結束日不可選當日".equals(ShadowToast.getTextOfLatestToast()));
        // The range -3 to -1 overlaps the day already billed at -2, so the server refuses it as a
        // repeat request.
        pick(b.startTime, -3);
        pick(b.endTime, -1);
        b.getData.performClick();
        waitUntil(() -> "不可重複請款".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusals no preview is shown and no new bill exists.
        assertEquals(View.GONE, b.valueLayout.getVisibility());
        assertEquals(1, state().getAsJsonArray("bills").size());
    }

    @Test
    public void rewardCasesOfARangeArePagedAndPullToRefreshReloadsThem() {
        special();
        // 101 rides, all one day back, fall inside the range picked below.
        for (int i = 0; i < 101; i++) ride(1, 100);
        ApplyPayWorkActivity a = payWork();
        ActivityApplyPayWorkBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.get_data));
        pick(b.startTime, -1);
        pick(b.endTime, -1);
        b.getData.performClick();
        waitUntil(() -> b.valueLayout.getVisibility() == View.VISIBLE);
        b.caseRewardCount.performClick();
        ApplyWorkCaseListActivity list = follow(ApplyWorkCaseListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_apply_billrecord);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // The first load holds 100 rows; the 101st arrives only on load-more.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 100);
        settle();
        assertTrue(texts(list).startsWith("案件列表\n總數：101\n#1\n"));
        // Each row shows the status, the address, the fare of 100, the reward of 15 and the payout
        // status of a case not yet billed.
        assertTrue(texts(list).contains("已完成\n地址：\n台北車站\n車資：\n100\n獎勵：\n15\n撥款狀態：\n未出帳\n"));
        refresh.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 101);
        rv.scrollToPosition(100);
        settle();
        assertTrue(texts(list).contains("#101\n"));
        // A new ride dated yesterday falls in the same range, so the refresh is expected to show
        // 102 cases.
        ride(1, 100);
        refresh.autoRefresh();
        waitUntil(() -> rv.getAdapter().getItemCount() == 102);
        assertTrue(texts(list).contains("總數：102\n"));
        settle();
        refresh.autoLoadMore();
        settle();
        // A load-more with nothing left only shows the all-loaded toast and keeps 102 rows.
        assertEquals("數據已全部加載", ShadowToast.getTextOfLatestToast());
        assertEquals(102, rv.getAdapter().getItemCount());
    }

    @Test
    public void billHistoryShowsFourTabsCancelsABilledBillAndOpensABillsCases() {
        special();
        ride(10, 100);
        // The first bill is settled and the second voided through control; the third stays open,
        // so each of the four tabs has a known expected content.
        control("bills/" + bill(-10, -10) + "/settle", "{}");
        ride(8, 100);
        control("bills/" + bill(-8, -8) + "/void", "{}");
        ride(6, 100);
        int open = bill(-6, -6);
        click(hub("special"), R.id.ll_bill_record);
        ApplyBillRecordActivity a = follow(ApplyBillRecordActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_apply_billrecord);
        // The list starts with the one open bill showing.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("已出帳" + period(-6)), tab(a, R.id.btn_billed));
        assertEquals(List.of("已結帳" + period(-10)), tab(a, R.id.btn_payed));
        assertEquals(List.of("已作廢" + period(-8)), tab(a, R.id.btn_trash));
        assertEquals(List.of(), tab(a, R.id.btn_canceled));
        tab(a, R.id.btn_billed);
        // Cancels the open bill from the billed tab, which then empties.
        rv.getChildAt(0).findViewById(R.id.btn_cancel_bill).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(List.of("已取消" + period(-6)), tab(a, R.id.btn_canceled));
        JsonObject st = state();
        // The third bill is the open one; cancelling sets its status to 1 and the reward_status of
        // its case to 1.
        assertEquals(1, st.getAsJsonArray("bills").get(2).getAsJsonObject().get("status").getAsInt());
        assertEquals(open, st.getAsJsonArray("bills").get(2).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, st.getAsJsonArray("cases").get(2).getAsJsonObject().get("reward_status").getAsInt());
        tab(a, R.id.btn_payed);
        // The case-count button of the settled bill opens the case list for that bill's single-day
        // period.
        rv.getChildAt(0).findViewById(R.id.btn_case_reward_bill_cases_count).performClick();
        ApplyWorkCaseListActivity cases = follow(ApplyWorkCaseListActivity.class);
        assertEquals(day(-10), cases.getIntent().getStringExtra("startTimeStr"));
        assertEquals(day(-10), cases.getIntent().getStringExtra("endTimeStr"));
        RecyclerView crv = cases.findViewById(R.id.rv_apply_billrecord);
        waitUntil(() -> crv.getAdapter() != null && crv.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(texts(cases).contains("總數：1\n#1\n"));
        // The case of the settled bill shows as paid.
        assertTrue(texts(cases).contains("撥款狀態：\n已支付\n"));
    }

    @Test
    public void billRequestShowsFeeLinesOfTheChosenDaysAndRequestsByTransfer() {
        special();
        // Two rides two days back (250 and 180) and one ride one day back (300); only day -2 is
        // passed in, so the expected sum is 250 + 180 = 430.
        ride(2, 250);
        ride(2, 180);
        ride(1, 300);
        ARouter.getInstance().build("/meminfo/applyPayDetail").withSerializable("case_times", new ArrayList<>(List.of(day(-2))))
                .navigation(app());
        ApplyPayDetailActivity a = follow(ApplyPayDetailActivity.class);
        TextView sum = a.findViewById(R.id.detail_sum);
        waitUntil(() -> sum.getText().length() > 0);
        settle();
        String t = texts(a);
        assertTrue(t, t.contains("台北車站\n250\n") && t.contains("台北車站\n180\n") && !t.contains("300"));
        assertEquals("430", sum.getText().toString());
        a.findViewById(R.id.btn_apply_bill).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("430", ((TextView) d.findViewById(R.id.txt_bill_amount)).getText().toString());
        d.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no payout method chosen is refused with a toast.
        assertEquals("請選擇領款方式", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.cb_transfer).performClick();
        d.findViewById(R.id.btn_confirm).performClick();
        waitUntil(a::isFinishing);
        assertTrue(ShadowToast.showedToast("請款申請成功"));
        JsonArray cs = state().getAsJsonArray("cases");
        assertEquals("transfer", cs.get(0).getAsJsonObject().get("user_bill").getAsString());
        assertEquals("transfer", cs.get(1).getAsJsonObject().get("user_bill").getAsString());
        // The ride from the day that was not chosen keeps a null user_bill.
        assertTrue(cs.get(2).getAsJsonObject().get("user_bill").isJsonNull());
    }

    // ---- helpers

    /** Lets animations and layout passes run. */
    private static void settle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); }

    /**
     * Logs in as a special member and adds a driver at the same coordinates the rides use.
     */
    private void special() {
        loggedIn("special");
        control("drivers", "{\"lat\":25.04,\"lng\":121.51}");
    }

    /** A special member's completed instant ride, made as the app makes it and driven by control, dated days back. */
    private void ride(int daysBack, int fare) {
        int id = booked("instant", "{\"awaited_address\":\"台北車站\",\"latitude\":25.04,\"longitude\":121.51,\"payment_method\":\"cash\"}");
        // accept, arrive and pickup go through control by booking id with an empty body, in that
        // order, before complete.
        for (String s : new String[]{"accept", "arrive", "pickup"}) control("bookings/" + id + "/" + s, "{}");
        control("bookings/" + id + "/complete", "{\"fare\":" + fare + "}");
        // A daysBack of 0 leaves the ride dated today; only positive values are backdated.
        if (daysBack > 0) control("bookings/" + id + "/backdate", "{\"days\":" + daysBack + "}");
    }

    private int bill(int from, int to) {
        // Converts the day offsets to ISO dates for the query, sends a null body with the member
        // token and returns the new bill's id.
        return http(api + "casereward/apply?start=" + day(from) + "&end=" + day(to), null, token()).getAsJsonObject("data").get("id").getAsInt();
    }

    /** Opens a bill tab; returns each row's status and period as shown. */
    private static List<String> tab(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
        RecyclerView rv = a.findViewById(R.id.rv_apply_billrecord);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            // The status label prefix is removed and the period text appended, so a row of the
            // open bill at -6 reads "已出帳" followed by period(-6).
            rows.add(((TextView) r.findViewById(R.id.case_reward_bill_status)).getText().toString().replace(a.getString(R.string.case_reward_bill_status), "")
                    + ((TextView) r.findViewById(R.id.case_reward_bill_payment_period)).getText());
        }
        return rows;
    }

    private static String period(int offset) {
        // ISO dashes become slashes. Each bill covers a single day, so the start and end are the
        // same date.
        String d = day(offset).replace('-', '/');
        return "期間：" + d + "-" + d;
    }

    private static String day(int offset) { return LocalDate.now().plusDays(offset).toString(); }

    private ApplyPayWorkActivity payWork() {
        click(hub("special"), R.id.ll_pay_work);
        return follow(ApplyPayWorkActivity.class);
    }

    /** Picks a date (days from today) in the picker the date field opens. */
    private static void pick(TextView field, int offset) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate t = LocalDate.now().plusDays(offset);
        // DatePickerDialog months count from zero, so March (getMonthValue 3) is passed as 2.
        d.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close, so the chosen date has reached the field before the
        // caller continues.
        waitUntil(() -> !d.isShowing());
    }
}
