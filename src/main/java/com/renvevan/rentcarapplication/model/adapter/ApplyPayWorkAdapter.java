/*
 * Binds bill summary rows that carry settle and cancel buttons, both registered for child clicks.
 * The item's sum flag decides which of the two is active: one button is clickable with the setting
 * background, and the other is disabled with the unsetting background.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.BillListResponse;

import java.util.List;

public class ApplyPayWorkAdapter extends BaseQuickAdapter<BillListResponse.DataDTO, BaseViewHolder> {

    private Context context;

    public ApplyPayWorkAdapter(Context context, int layoutResId, List<BillListResponse.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.txt_settle, R.id.txt_cancel);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillListResponse.DataDTO billListItem) {
        TextView tvSettle = holder.getView(R.id.txt_settle);
        TextView tvCancel = holder.getView(R.id.txt_cancel);
        // Summed rows can only be cancelled and unsummed rows can only be settled. Each branch
        // sets all four properties, so recycled rows carry no stale state.
        if (billListItem.isSum()) {
            tvSettle.setBackground(context.getDrawable(R.drawable.shape_btn_unsetting));
            tvSettle.setClickable(false);

            tvCancel.setBackground(context.getDrawable(R.drawable.shape_btn_setting));
            tvCancel.setClickable(true);
        } else {
            tvSettle.setBackground(context.getDrawable(R.drawable.shape_btn_setting));
            tvSettle.setClickable(true);

            tvCancel.setBackground(context.getDrawable(R.drawable.shape_btn_unsetting));
            tvCancel.setClickable(false);
        }
        // Case time and fee fall back to empty text. The count shows "0" for zero and its number
        // otherwise, so 7 becomes "7".
        holder.setText(R.id.case_time, TextUtils.isEmpty(billListItem.getCaseTime()) ? "" : billListItem.getCaseTime())
                .setText(R.id.case_count, billListItem.getCaseCount() == 0 ? "0" : (billListItem.getCaseCount()) + "")
                .setText(R.id.case_fee, TextUtils.isEmpty(billListItem.getCaseFee()) ? "" : billListItem.getCaseFee());

    }
}
