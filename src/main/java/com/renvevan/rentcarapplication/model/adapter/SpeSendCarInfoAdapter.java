/*
 * Renders each order record as one list row. The awaited, pick-up and drop-off timestamps are
 * parsed from the server pattern and reprinted in a plain local pattern. The action buttons get a
 * disabled or enabled background from the status text, and every other field is written with a
 * fixed label prefix. The six registered child ids let the host receive child-click callbacks; the
 * click handling happens outside this adapter.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.utils.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SpeSendCarInfoAdapter extends BaseQuickAdapter<RecordResponse.DataDTO, BaseViewHolder> {
    /**
     * Needed only for loading the two button background drawables in convert.
     */
    private Context context;
    /**
     * Expects millisecond fraction digits and a zone. Longer fractions are cut to three digits. The
     * letter Z parses zone names such as "UTC" but not a bare trailing "Z", so the input is
     * rewritten before parsing.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Output pattern for display; because no zone is set, the parsed instant is shown in the
     * device's default time zone, so a UTC input appears shifted to local time.
     */
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    /**
     * layoutResId must contain every view id used in convert, and the five restyled ids must be
     * LinearLayouts, or the casts in convert fail.
     */
    public SpeSendCarInfoAdapter(Context context,
                                 int layoutResId, List<RecordResponse.DataDTO> data) {
        super(layoutResId, data);

        this.context = context;

        // Registering these ids makes BaseQuickAdapter attach click listeners to them in each row,
        // so taps reach the adapter's child-click listener with the row position; lost_something
        // is registered but never restyled below.
        addChildClickViewIds(
                R.id.reback,
                R.id.tracking,
                R.id.receipts,
                R.id.driver_rating,
                R.id.add_blacklist,
                R.id.lost_something);

    }

    /**
     * Called each time a recycled holder is bound to an item, so every view is written on every
     * path, including the bare-label fallbacks; otherwise a reused row would keep the previous
     * record's text or background.
     */
    @Override
    protected void convert(BaseViewHolder holder, RecordResponse.DataDTO item) {
        Date date;
        String dateStrTemp = "";
        // Null or empty and unparsable values both leave only the label, so one bad timestamp
        // never blocks the rest of the row.
        try {
            if (!TextUtils.isEmpty(item.getAwaitedAt())) {
                // Every "Z" in the string becomes "UTC", e.g. "…T08:30:00.000000Z" becomes
                // "…T08:30:00.000UTC". Only one trailing Z is expected.
                date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getAwaitedAt()));
                // For example, a parsed instant is printed as yyyy-MM-dd HH:mm:ss with the
                // fraction and the zone dropped.
                dateStrTemp = new SimpleDateFormat(pattern2).format(date);
                holder.setText(R.id.awaited_at, "訂單時間：" + dateStrTemp);
            } else {
                holder.setText(R.id.awaited_at, "訂單時間：");
            }
        } catch (ParseException e) {
            // The trace goes to the log and the label is written bare, so a stale time from a
            // recycled row cannot remain.
            e.printStackTrace();
            holder.setText(R.id.awaited_at, "訂單時間：");
        }

        // Same parse, reformat and fallback steps as the awaited time, applied to the pick-up
        // time.
        try {
            if (!TextUtils.isEmpty(item.getPickedUpAt())) {
                date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getPickedUpAt()));
                dateStrTemp = new SimpleDateFormat(pattern2).format(date);
                holder.setText(R.id.picked_up_at, "上車時間：" + dateStrTemp);
            } else {
                holder.setText(R.id.picked_up_at, "上車時間：");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.picked_up_at, "上車時間：");
        }

        // Same steps again for the drop-off time; each block has its own try, so a failure in one
        // leaves the others unaffected.
        try {
            if (!TextUtils.isEmpty(item.getDroppedOffAt())) {
                date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getDroppedOffAt()));
                dateStrTemp = new SimpleDateFormat(pattern2).format(date);
                holder.setText(R.id.dropped_off_at, "下車時間：" + dateStrTemp);
            } else {
                holder.setText(R.id.dropped_off_at, "下車時間：");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.dropped_off_at, "下車時間：");
        }

        LinearLayout trackingView = holder.getView(R.id.tracking);
        LinearLayout rebackView = holder.getView(R.id.reback);
        LinearLayout receiptsView = holder.getView(R.id.receipts);
        LinearLayout driverRatingView = holder.getView(R.id.driver_rating);
        LinearLayout addBlacklistView = holder.getView(R.id.add_blacklist);

        // Only an exact match of the status text "取消" selects the disabled background; the views
        // are only restyled here and their click registration is unchanged.
        if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("取消")) {
            trackingView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            rebackView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            receiptsView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            driverRatingView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            addBlacklistView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
        } else {
            trackingView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            rebackView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            receiptsView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            driverRatingView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            addBlacklistView.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
        }

        // Each setText returns the holder, which allows the chain; an empty or null text field
        // gives the label alone. Fare 0 shows only "＄" and 350 shows "＄350". Any voucher value
        // other than 1 prints the "否" form.
        holder.setText(R.id.txt_start_address, !TextUtils.isEmpty(item.getStart()) ? "起點：" + item.getStart() : "起點：")
                .setText(R.id.serial_number, !TextUtils.isEmpty(item.getSerialNumber()) ? "訂單編號：" + item.getSerialNumber() : "訂單編號：")
                .setText(R.id.status, !TextUtils.isEmpty(item.getStatus()) ? "訂單狀態：" + item.getStatus() : "訂單狀態：")
                .setText(R.id.reward, "訂單收費：" + item.getReward())
                .setText(R.id.destination, !TextUtils.isEmpty(item.getDestination()) ? "終點：" + item.getDestination() : "終點：")
                .setText(R.id.driver_name, !TextUtils.isEmpty(item.getDriverName()) ? "司機姓名：" + item.getDriverName() : "司機姓名：")
                .setText(R.id.radio_number, !TextUtils.isEmpty(item.getRadioNumber()) ? "無綫號碼：" + item.getRadioNumber() : "無綫號碼：")
                .setText(R.id.plate_number, !TextUtils.isEmpty(item.getPlateNumber()) ? "車牌號碼：" + item.getPlateNumber() : "車牌號碼：")
                .setText(R.id.fare, item.getFare() !=0 ? "＄"+item.getFare() : "＄")
                .setText(R.id.is_voucher_used, item.getIs_voucher_used() == 1 ? "使用乘車券：是" : "使用乘車券：否");
    }
}
