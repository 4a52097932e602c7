/*
 * Binds each running case to a row showing when the booking was created, its start, the driver and
 * the vehicle number. The creation time is parsed with pattern1 and rewritten with pattern2; an
 * empty value or a parse failure shows 訂單時間 instead. The car result icon is registered for child
 * clicks, so the list's owner handles taps on it.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.bean.RunningCaseResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 業者執行中案件頁面Adapter
 */
public class RunningCaseComAdapter extends BaseQuickAdapter<RunningCaseResponse.DataDTO, BaseViewHolder> {

    private Context context;
    private String pattern1 = "yyyy-MM-dd\'T'HH:mm:ss.SSSSSSZ";
    /**
     * Slash-separated 24-hour output, unlike the dash form used by the record adapters, rendered
     * in the device's default time zone.
     */
    private String pattern2 = "yyyy/MM/dd HH:mm:ss";

    public RunningCaseComAdapter(Context context, int layoutId, @Nullable List<RunningCaseResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
        addChildClickViewIds(R.id.img_car_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunningCaseResponse.DataDTO item) {

        // 訂單時間
        try {
            if (!TextUtils.isEmpty(item.getBookingCreatedAt())){
                Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getBookingCreatedAt()));
                String desStr = new SimpleDateFormat(pattern2).format(date);
                helper.setText(R.id.booking_created_at, desStr);
            }else {
                helper.setText(R.id.booking_created_at, "訂單時間");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.booking_created_at, "訂單時間");
        }

        // A missing start shows blank text, while a missing driver name or car number shows ---.
        helper.setText(R.id.start, TextUtils.isEmpty(item.getStart()) ? "" : item.getStart())
                .setText(R.id.driver_name, TextUtils.isEmpty(item.getDriverName()) ? "---" : item.getDriverName())
                .setText(R.id.vehicle_number, TextUtils.isEmpty(item.getCar_number()) ? "---" : item.getCar_number());

    }
}
