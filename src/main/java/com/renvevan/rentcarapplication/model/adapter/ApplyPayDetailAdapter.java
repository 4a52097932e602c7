/*
 * Binds payment detail items to rows that show an item name and a fee, and colors the fee by its
 * sign.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.ApplyPayDetailResponse;

import java.util.List;

public class ApplyPayDetailAdapter extends BaseQuickAdapter<ApplyPayDetailResponse.DataDTO, BaseViewHolder> {

    private Context context;

    public ApplyPayDetailAdapter(Context context, int layoutResId, List<ApplyPayDetailResponse.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyPayDetailResponse.DataDTO item) {
        TextView tv_fee = holder.findView(R.id.fee);
        // Zero and positive fees are black and negative ones use colorAccent. Setting the color in
        // both branches keeps recycled rows from showing a stale color.
        if (item.getFee() >= 0) {
            tv_fee.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            tv_fee.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The fee is written as its plain string, so -120 shows "-120", and a missing item name
        // shows as empty.
        holder.setText(R.id.item, TextUtils.isEmpty(item.getItem()) ? "" : item.getItem())
                .setText(R.id.fee, item.getFee() + "");
    }
}
