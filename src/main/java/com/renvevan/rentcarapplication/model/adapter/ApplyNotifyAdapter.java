/*
 * Binds notification records to rows with a date and a body, and registers only the delete view
 * for child clicks. The creation timestamp passes through DateHelper.toParsable, is parsed with
 * pattern1 and is shown in the pattern2 form in the device's default zone.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ApplyNotifyAdapter extends BaseQuickAdapter<UserAnnounceResponse.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * The input pattern carries a six-digit fraction and a zone, and pattern2 drops both for
     * display.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    public ApplyNotifyAdapter(Context context, int layoutResId, List<UserAnnounceResponse.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.img_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAnnounceResponse.DataDTO listItem) {
        try {
            // Both an empty timestamp and a failed parse leave the date blank, so a bad value
            // never stops the row from binding.
            if (!TextUtils.isEmpty(listItem.getCreatedAt())) {
                java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
                Date createdDate = sdf1.parse(DateHelper.toParsable(listItem.getCreatedAt()));
                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat(pattern2);
                String start = sdf2.format(createdDate);

                holder.setText(R.id.date, start);
            } else {
                holder.setText(R.id.date, "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.date, "");
        }
        // A null or empty body becomes empty text.
        holder.setText(R.id.content, TextUtils.isEmpty(listItem.getDataBody()) ? "" : listItem.getDataBody());
    }
}
