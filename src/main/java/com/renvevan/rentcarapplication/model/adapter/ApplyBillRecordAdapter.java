/*
 * Binds case-reward bill records to rows. convert maps numeric status and payment-method codes to
 * fixed labels, enables the cancel button for only one status, builds a period string from two
 * timestamps, and puts a string-resource prefix before most fields. Money totals arrive in
 * hundredths and are divided by 100 before display, while caseFare, passed once to the
 * constructor, is shown unchanged on every row. The cancel and cases-count views are registered
 * for child clicks.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.CaseRewardBillListResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ApplyBillRecordAdapter extends BaseQuickAdapter<CaseRewardBillListResponse.OutDataDTO.DataDTO, BaseViewHolder> {

    private Context context;
    private String pattern1 = "yyyy-MM-dd HH:mm:ss";
    private String pattern2 = "yyyy/MM/dd";
    /**
     * Shared by all rows and set only in the constructor; it is shown raw, with no division by
     * 100.
     */
    private int caseFare = 0;
    /**
     * "0.##" keeps at most two decimals and drops trailing zeros. 12345/100.0 shows "123.45",
     * 12300 shows "123" and 12350 shows "123.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.##");

    public ApplyBillRecordAdapter(Context context, int layoutResId, List<CaseRewardBillListResponse.OutDataDTO.DataDTO> data,int caseFare) {
        super(layoutResId, data);
        this.context = context;
        this.caseFare = caseFare;
        addChildClickViewIds(R.id.btn_cancel_bill, R.id.btn_case_reward_bill_cases_count);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CaseRewardBillListResponse.OutDataDTO.DataDTO viewData) {
        TextView tv_cancel_bill = viewHolder.getView(R.id.btn_cancel_bill);
        // Only status 2 leaves the cancel button clickable with the enabled background. Each
        // branch sets both the clickable state and the background, so recycled rows are reset.
        if (viewData.getStatus() == 2) {
            tv_cancel_bill.setClickable(true);
            tv_cancel_bill.setBackground(context.getDrawable(R.drawable.bg_take_car_info_inside_able));
        } else {
            tv_cancel_bill.setClickable(false);
            tv_cancel_bill.setBackground(context.getDrawable(R.drawable.bg_take_car_info_inside_disable));
        }
        String status;
        // Codes 1 to 4 each map to a fixed label. Any other code leaves only the resource prefix
        // with nothing after it.
        if (viewData.getStatus() == 1) {
            status = "已取消";
        } else if (viewData.getStatus() == 2) {
            status = "已出帳";
        } else if (viewData.getStatus() == 3) {
            status = "已結帳";
        } else if (viewData.getStatus() == 4) {
            status = "已作廢";
        } else {
            status = "";
        }

        String settlementType = "";
        // The null check is needed because the boxed code is unboxed in the comparisons below. A
        // null or unknown method leaves the text empty.
        if (viewData.getPaymentMethod() != null) {
            if (viewData.getPaymentMethod() == 1) {
                settlementType = "匯款";
            } else if (viewData.getPaymentMethod() == 2) {
                settlementType = "現金";
            } else {
                settlementType = "";
            }
        }


        // Produces "start-end". With only a start the text ends in "-", with only an end it is the
        // end date alone, and with neither it is empty. Each date is reparsed from pattern1 and
        // shown in the day-only pattern2 form.
        StringBuilder period = new StringBuilder();
        if (!TextUtils.isEmpty(viewData.getPeriodStart())) {
            // A start value that does not match pattern1 is rethrown unchecked, so the exception
            // leaves convert instead of blanking the field. The end value below behaves the same
            // way.
            try {
                java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
                Date startDate = sdf1.parse(viewData.getPeriodStart());
                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat(pattern2);
                String start = sdf2.format(startDate);
                period.append(start + "-");
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        if (!TextUtils.isEmpty(viewData.getPeriodEnd())) {
            try {
                java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
                Date endDate = sdf1.parse(viewData.getPeriodEnd());
                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat(pattern2);
                String end = sdf2.format(endDate);
                period.append(end);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }


        // Each line is its resource prefix plus the value. Account and note fall back to empty
        // text, while serial number, time and cases count are appended as they are.
        viewHolder.setText(R.id.case_reward_bill_serial_number, context.getString(R.string.case_reward_bill_serial_number) + viewData.getSerialNumber())
                .setText(R.id.case_reward_bill_time, context.getString(R.string.case_reward_bill_time) + viewData.getTime())
                .setText(R.id.case_reward_bill_status, context.getString(R.string.case_reward_bill_status) + status)
                .setText(R.id.case_reward_bill_payment_method, context.getString(R.string.case_reward_bill_payment_method) + settlementType)
                .setText(R.id.case_reward_bill_payment_payment_account, context.getString(R.string.case_reward_bill_payment_payment_account) + (TextUtils.isEmpty(viewData.getPaymentAccount()) ? "" : viewData.getPaymentAccount()))
                .setText(R.id.case_reward_bill_payment_period, context.getString(R.string.case_reward_bill_payment_period) + period)
                .setText(R.id.case_reward_bill_note, context.getString(R.string.case_reward_bill_note) + (TextUtils.isEmpty(viewData.getNote()) ? "" : viewData.getNote()))
                .setText(R.id.case_reward_bill_cases_count, context.getString(R.string.case_reward_count) + viewData.getCasesCount())
                .setText(R.id.case_reward_bill_cases_fare, "" + caseFare)
                .setText(R.id.case_reward_bill_total_reward, "" + (decimalFormat.format(viewData.getTotalReward() / 100.0)))
                .setText(R.id.case_reward_bill_total_service_fee, "" + (decimalFormat.format(viewData.getTotalServiceFee() / 100.0)))
                .setText(R.id.case_reward_bill_total_amount, "" + (decimalFormat.format(viewData.getTotalAmount() / 100.0)));
    }
}
