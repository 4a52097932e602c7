/*
 * Binds a short ride summary row: booking creation time, start, destination and fare. The creation
 * timestamp is parsed with pattern1 and reformatted with pattern2. A null or empty value, or text
 * that fails to parse, shows the placeholder 訂單時間 instead. The info icon is registered for child
 * clicks, so the list's owner can open the full record.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;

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

public class ComTakeCarInfoOutSideAdapter extends BaseQuickAdapter<RecordResponse.DataDTO, BaseViewHolder> {

    private Context context;
    private String pattern1 = "yyyy-MM-dd\'T'HH:mm:ss.SSSSSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    public ComTakeCarInfoOutSideAdapter(Context context, int layoutId, @Nullable List<RecordResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
        addChildClickViewIds(R.id.img_info_inside);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordResponse.DataDTO item) {
        // 訂單時間
        try {
            if (!TextUtils.isEmpty(item.getBooking_created_at())){
                // The output is in the device's default time zone, whatever zone the input text
                // carries.
                Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(item.getBooking_created_at()));
                String desStr = new SimpleDateFormat(pattern2).format(date);
                helper.setText(R.id.outside_awaited_at, desStr);
            }else {
                helper.setText(R.id.outside_awaited_at, "訂單時間");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.outside_awaited_at, "訂單時間");
        }

        // A null or empty start or destination shows blank text; a zero fare shows ＄0.
        helper.setText(R.id.outside_start, TextUtils.isEmpty(item.getStart()) ? "" : item.getStart())
                .setText(R.id.outside_destination, TextUtils.isEmpty(item.getDestination()) ? "" : item.getDestination())
                .setText(R.id.outside_fare, item.getFare() == 0 ? "＄0" : "＄" + item.getFare());
    }
}
