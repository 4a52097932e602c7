/*
 * Binds case-reward records to rows that show index, booking serial, status, start address, fare,
 * reward and reward status. Two labels come from codes: the status has a known label only for
 * "completed", and the reward status maps codes 1 to 3. The booking creation time is parsed with
 * pattern1, a form with a three-digit fraction, and shown again with pattern2.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.bean.CaseRewardRecordListResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ApplyCaseListAdapter extends BaseQuickAdapter<CaseRewardRecordListResponse.DataDTO.InnerDataDTO, BaseViewHolder> {
    private Context context;
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";
    DecimalFormat decimalFormat = new DecimalFormat("0.##");

    public ApplyCaseListAdapter(Context context, int layoutResId, List<CaseRewardRecordListResponse.DataDTO.InnerDataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CaseRewardRecordListResponse.DataDTO.InnerDataDTO listItem) {
        String status = null;
        // The isEmpty check guards the equals call against null. Any value other than "completed"
        // gets the fallback label.
        if (!TextUtils.isEmpty(listItem.getStatus()) && listItem.getStatus().equals("completed")) {
            status = "已完成";
        } else {
            status = "未知狀態";
        }
        String rewardStatus = null;
        // For a code outside 1 to 3, rewardStatus is still null when it is passed to setText.
        if (listItem.getRewardStatus() == 1) {
            rewardStatus = "未出帳";
        } else if (listItem.getRewardStatus() == 2) {
            rewardStatus = "已出帳";
        } else if (listItem.getRewardStatus() == 3) {
            rewardStatus = "已支付";
        }

        if (!TextUtils.isEmpty(listItem.getBookingCreatedAt())) {
            try {
                java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
                // Same "Z" to "UTC" swap as the other ISO timestamps. A parse failure here is
                // rethrown unchecked, and an empty value clears the field. The fraction is cut to milliseconds.
                Date createdDate = sdf1.parse(DateHelper.toParsable(listItem.getBookingCreatedAt()));
                // No zone is set on sdf2, so the created time is shown in the device's default
                // zone.
                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat(pattern2);
                String createdAt = sdf2.format(createdDate);
                holder.setText(R.id.created_at, createdAt);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            holder.setText(R.id.created_at, "");
        }
        // The index gets a "#" prefix, so 3 becomes "#3". Fare and reward are shown raw, without
        // the division by 100 that ApplyBillRecordAdapter applies to its totals.
        holder.setText(R.id.txt_index, "#" + listItem.getIndex())
                .setText(R.id.serial_number, listItem.getBookingSerialNumber())
                .setText(R.id.status, status)
                .setText(R.id.address, listItem.getBookingStart())
                .setText(R.id.fare, "" + (listItem.getFare()))
                .setText(R.id.reward, listItem.getReward() + "")
                .setText(R.id.reward_status, rewardStatus);
    }
}
