/*
 * Binds blacklist entries to rows with creation time, fleet number, plate and driver name, and
 * registers the remove button for child clicks. The timestamp passes through
 * DateHelper.toParsable, is parsed with pattern1 and is shown with pattern2 in the device's
 * default zone. Each text field keeps its fixed label even when the value is missing.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.bean.BlackListResponse;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListResponse.DataDTO, BaseViewHolder> {
    private Context context;
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    public BlackListAdapter(Context context, int layoutResId, List<BlackListResponse.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.btn_delete_black);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BlackListResponse.DataDTO blackListItem) {
        try {
            // An empty or null timestamp leaves the field blank without being parsed.
            if (!TextUtils.isEmpty(blackListItem.getCreatedAt())) {
                java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
                Date createdDate = sdf1.parse(DateHelper.toParsable(blackListItem.getCreatedAt()));
                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat(pattern2);
                String createdAt = sdf2.format(createdDate);
                viewHolder.setText(R.id.created_at, createdAt);
            } else {
                viewHolder.setText(R.id.created_at, "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure clears the field, as an empty value does.
            viewHolder.setText(R.id.created_at, "");
        }
        // A fleet id of 0 counts as absent, so only the label shows, while 12 gives the label
        // followed by "12". The plate and the name likewise show only the label when empty or
        // null.
        String fleetId = blackListItem.getFleetId() != 0 ? "車隊編號：" + blackListItem.getFleetId() : "車隊編號：";
        String carNumber = !TextUtils.isEmpty(blackListItem.getPlateNumber()) ? "車牌號碼：" + blackListItem.getPlateNumber() : "車牌號碼：";
        String name = !TextUtils.isEmpty(blackListItem.getDriverName()) ? "司機姓名：" + blackListItem.getDriverName() : "司機姓名：";
        viewHolder.setText(R.id.fleet_id, fleetId)
                .setText(R.id.plate_number, carNumber)
                .setText(R.id.driver_name, name);
    }
}
