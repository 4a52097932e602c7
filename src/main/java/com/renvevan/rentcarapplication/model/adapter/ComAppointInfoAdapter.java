/*
 * Binds each booking record to a list row. Plain text fields are copied as they are, and the
 * booked-for timestamp is parsed and rewritten as a date line and a coloured AM/PM time. Four
 * amenity rows are shown or hidden by their 0/1 flags, and the cancel button's label follows the
 * booking status. The constructor registers the cancel button for child clicks, so the list's
 * owner receives taps on it through the adapter's child-click listener.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.utils.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 業者預約資料的Adapter
 */
public class ComAppointInfoAdapter extends BaseQuickAdapter<RecordResponse.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * Input form of the timestamp after DateHelper.toParsable: three millisecond digits and an RFC
     * 822 zone such as +0800, after the literal T.
     */
    private String pattern1 = "yyyy-MM-dd\'T'HH:mm:ss.SSSZ";
    /**
     * Intermediate 24-hour form. The date and time labels below are cut from this string by
     * splitting on space, dash and colon, so their array indexes depend on this exact layout.
     */
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    public ComAppointInfoAdapter(Context context, int layoutId, @Nullable List<RecordResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
        addChildClickViewIds(R.id.btn_cancel_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordResponse.DataDTO item) {
        helper.setText(R.id.txt_status, item.getStatus())
                .setText(R.id.txt_start_address, item.getStart())
                .setText(R.id.txt_destination_address, item.getDestination())
                .setText(R.id.txt_driver_name, item.getDriverName())
                .setText(R.id.txt_plate_number, item.getCarNumber())
                .setText(R.id.txt_remarks, item.getNote());

        TextView txtDate = helper.getView(R.id.txt_date);
        TextView txtTime = helper.getView(R.id.txt_time);

        // 第一個時間日期
        try {
            // Throws ParseException when the text does not match pattern1; in that case both
            // the date view and the time view are cleared.
            Date date1 = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getBooked_for()));
            // Formatting uses the device's default time zone, so the hour shown is local clock
            // time, whatever zone the input text carried.
            String strDate1 = new SimpleDateFormat(pattern2).format(date1);
            String month = DateHelper.dayDetail(strDate1);
            String[] s = strDate1.split(" ");
            String[] s1 = s[0].split("-");
            // s1 is [year, month, day], and month and day keep their leading zeros, so month 03
            // and day 09 give 03月09日.
            String date = s1[1] + "月" + s1[2] + "日";
            String week = DateHelper.getAppointInfoWeek(strDate1);
            String dateStr = month + date + week;
            txtDate.setText(dateStr);

            String[] t = s[1].split(":");
            String amOpm;
            String time;
            // Hours 0–11 keep their two-digit text, so 09:30 shows as 上午 then 09:30.
            if (Integer.parseInt(t[0]) <= 11) {       //  0 <= 小時 < 12 則使用 上午
                amOpm = "上午";
                time = t[0] + ":" + t[1];
            } else {
                amOpm = "下午";
                // Hour 12 stays as 12. Hours 13–23 have twelve subtracted as an int, so 14:30
                // becomes 下午 then 2:30, without a leading zero.
                if (Integer.parseInt(t[0]) <= 12) {         //  12 <= 小時 < 24 則使用 下午
                    time = t[0] + ":" + t[1];
                } else {
                    time = Integer.parseInt(t[0]) - 12 + ":" + t[1];
                }
            }

            // The AM/PM word is drawn small in dark grey and the time larger in green;
            // Html.fromHtml turns the font, small and big tags into spans for the TextView.
            String timeStr = "<font color='#303030'><small>" + amOpm + "</small></font>" + "<font color='#208021'><big>" + time + "</big></font>";
            txtTime.setText(Html.fromHtml(timeStr));
        } catch (ParseException e) {
            e.printStackTrace();
            txtDate.setText("");
            txtTime.setText("");
        }

        // 車廂(無障礙車、後車廂、帶寵物、禁菸)
        LinearLayout llWheelchair = helper.findView(R.id.ll_wheelchair);
        ImageView wheelchairImg = helper.findView(R.id.icon_wheelchair);
        LinearLayout llOpentrunk = helper.findView(R.id.ll_opentrunk);
        ImageView opentrunkImg = helper.findView(R.id.icon_opentrunk);
        LinearLayout llPet = helper.findView(R.id.ll_pet);
        ImageView petImg = helper.findView(R.id.icon_pet);
        LinearLayout llNosmoking = helper.findView(R.id.ll_nosmoking);
        ImageView nosmokingImg = helper.findView(R.id.icon_nosmoking);
        // Only the value 1 shows a row; any other value hides it.
        if (item.getIsHandicapable() == 1) {      // 是否無障礙車(0: 不是，1: 是)
            llWheelchair.setVisibility(View.VISIBLE);
            // The icon is set only when the row becomes visible; a hidden row keeps whatever image
            // it had, which is not seen.
            wheelchairImg.setImageResource(R.drawable.icon_wheelchair_on);
        } else {
            llWheelchair.setVisibility(View.GONE);
        }
        if (item.getIsTrunkEmpty() == 1) {        // 後車廂是否淨空
            llOpentrunk.setVisibility(View.VISIBLE);
            opentrunkImg.setImageResource(R.drawable.icon_opentrunk_on);
        } else {
            llOpentrunk.setVisibility(View.GONE);
        }
        if (item.getIsPetAllowed() == 1) {        // 是否帶寵物(0: 不會，1: 會)
            llPet.setVisibility(View.VISIBLE);
            petImg.setImageResource(R.drawable.icon_pet_on);
        } else {
            llPet.setVisibility(View.GONE);
        }
        if (item.getIsNonSmoking() == 1) {      // 是否禁菸(0: 否，1: 是)
            llNosmoking.setVisibility(View.VISIBLE);
            nosmokingImg.setImageResource(R.drawable.icon_nosmoking_on);
        } else {
            llNosmoking.setVisibility(View.GONE);
        }

        // 取消 or 重新預約
        TextView btnCancelStatus = helper.findView(R.id.btn_cancel_status);
        // Only the exact status string 媒合中 gets the plain 取消 label; every other status gets
        // 取消，重新預約.
        if (item.getStatus().equals("媒合中")) {
            btnCancelStatus.setText("取消");
        } else {
            btnCancelStatus.setText("取消，重新預約");
        }

    }
}
