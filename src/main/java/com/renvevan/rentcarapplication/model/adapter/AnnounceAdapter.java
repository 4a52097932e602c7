/*
 * Binds each announcement record to a list row: convert fills a date field and a content field,
 * and the constructor registers the delete and call views so the owner's child-click listener
 * receives taps on them. The creation timestamp passes through DateHelper.toParsable, is parsed
 * with pattern1 and is shown again in the shorter pattern2 form.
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

public class AnnounceAdapter extends BaseQuickAdapter<UserAnnounceResponse.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * Input pattern with a six-digit fraction and a zone, while pattern2 is the display form with
     * no fraction and no zone.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    public AnnounceAdapter(Context context, int layoutResId, List<UserAnnounceResponse.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.img_delete, R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAnnounceResponse.DataDTO listItem) {
        try {
            // An empty or null timestamp and one that fails to parse both leave the date blank.
            // sdf2 has no zone set, so the shown time is in the device's default zone.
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
        // A missing body is shown as empty text instead of passing null to the view.
        holder.setText(R.id.content, TextUtils.isEmpty(listItem.getDataBody()) ? "" : listItem.getDataBody());
    }
}
