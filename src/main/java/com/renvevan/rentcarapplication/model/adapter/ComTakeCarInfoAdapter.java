/*
 * Fills a ride record card for a company account. Three timestamps are reformatted behind their
 * labels, the action buttons get a usable or disabled background from the order status, and the
 * remaining order fields are shown after fixed labels. Each timestamp is parsed in its own try
 * block, so a bad value blanks only its own line and the others still show. The six action views
 * are registered for child clicks in the constructor, and the list's owner receives those taps
 * through the adapter's listener.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ComTakeCarInfoAdapter extends BaseQuickAdapter<RecordResponse.DataDTO, BaseViewHolder> {

    /**
     * Used in convert to load the button background drawables.
     */
    private Context context;
    /**
     * Expects six fractional-second digits before the zone, unlike the three-digit form read by
     * the appointment adapter.
     */
    private String pattern1 = "yyyy-MM-dd\'T'HH:mm:ss.SSSSSSZ";
    /**
     * Output form: 24-hour date and time separated by a space, rendered in the device's default
     * time zone.
     */
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    public ComTakeCarInfoAdapter(Context context, int layoutId, @Nullable List<RecordResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
        addChildClickViewIds(R.id.reback,
                R.id.tracking,
                R.id.receipts,
                R.id.driver_rating,
                R.id.add_blacklist,
                R.id.lost_something);
    }

    @Override
    protected void convert(BaseViewHolder helper,RecordResponse.DataDTO item) {
        // 訂單時間
        try {
            // A null or empty value leaves just the label 訂單時間：, the same text shown when parsing
            // fails.
            if (!android.text.TextUtils.isEmpty(item.getAwaitedAt())){
                Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getAwaitedAt()));
                String desStr = new SimpleDateFormat(pattern2).format(date);
                helper.setText(R.id.awaited_at, "訂單時間：" + desStr);
            }else {
                helper.setText(R.id.awaited_at, "訂單時間：");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.awaited_at, "訂單時間：");
        }
        // 上車時間
        try {
            if (!TextUtils.isEmpty(item.getPickedUpAt())){
                Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getPickedUpAt()));
                String desStr = new SimpleDateFormat(pattern2).format(date);
                helper.setText(R.id.picked_up_at, "上車時間：" + desStr);
            }else {
                helper.setText(R.id.picked_up_at, "上車時間：");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.picked_up_at, "上車時間：");
        }
        // 下車時間
        try {
            if (!TextUtils.isEmpty(item.getDroppedOffAt())){
                Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getDroppedOffAt()));
                String desStr = new SimpleDateFormat(pattern2).format(date);
                helper.setText(R.id.dropped_off_at, "下車時間：" + desStr);
            }else {
                helper.setText(R.id.dropped_off_at, "下車時間：");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.dropped_off_at, "下車時間：");
        }

        // 功能按鈕
        LinearLayout tracking = helper.getView(R.id.tracking);
        LinearLayout reback = helper.getView(R.id.reback);
        LinearLayout receipts = helper.getView(R.id.receipts);
        LinearLayout driverRating = helper.getView(R.id.driver_rating);
        LinearLayout addBlacklist = helper.getView(R.id.add_blacklist);
        // A null or empty status counts as active; only the exact status 取消 switches these five
        // views to the disabled background. lost_something is registered for clicks but is not
        // restyled here.
        if (TextUtils.isEmpty(item.getStatus()) || !item.getStatus().equals("取消")){
            // Only the background changes; the views stay registered for child clicks, so a tap on
            // a cancelled order still reaches the click listener.
            tracking.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            reback.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            receipts.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            driverRating.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
            addBlacklist.setBackground(context.getDrawable(R.drawable.bg_take_car_info_able));
        }else {
            tracking.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            reback.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            receipts.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            driverRating.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
            addBlacklist.setBackground(context.getDrawable(R.drawable.bg_take_car_info_disable));
        }

        // Text fields show only their label when null or empty, while reward is appended with no
        // empty check. A fare of 0 shows a bare ＄, and is_voucher_used shows 是 only for 1 and 否
        // for any other value.
        helper.setText(R.id.txt_start_address,TextUtils.isEmpty(item.getStart()) ? "起點：" : "起點：" + item.getStart())
                .setText(R.id.serial_number,TextUtils.isEmpty(item.getSerialNumber()) ? "訂單編號：" : "訂單編號：" + item.getSerialNumber())
                .setText(R.id.status,TextUtils.isEmpty(item.getStatus()) ? "訂單狀態：" : "訂單狀態：" + item.getStatus())
                .setText(R.id.reward, "訂單收費：" + item.getReward())
                .setText(R.id.destination,TextUtils.isEmpty(item.getDestination()) ? "終點：" : "終點：" + item.getDestination())
                .setText(R.id.driver_name,TextUtils.isEmpty(item.getDriverName()) ? "司機姓名：" : "司機姓名：" + item.getDriverName())
                .setText(R.id.radio_number,TextUtils.isEmpty(item.getRadioNumber()) ? "無綫號碼：" : "無綫號碼：" + item.getRadioNumber())
                .setText(R.id.plate_number,TextUtils.isEmpty(item.getPlateNumber()) ? "車牌號碼：" : "車牌號碼：" + item.getPlateNumber())
                .setText(R.id.fare,item.getFare() == 0 ? "＄" : "＄" + item.getFare())
                .setText(R.id.is_voucher_used,item.getIs_voucher_used() == 1 ? "使用乘車券：是" : "使用乘車券：否");
    }
}
