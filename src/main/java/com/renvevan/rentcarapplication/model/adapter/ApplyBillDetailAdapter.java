/*
 * Binds bill line items to rows that show a title and a fee, and colors the fee by its sign.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.BillRecordResponse;

import java.util.List;

public class ApplyBillDetailAdapter extends BaseQuickAdapter<BillRecordResponse.DataDTO.ItemsDTO, BaseViewHolder> {
    private Context context;

    public ApplyBillDetailAdapter(Context context, int layoutResId, List<BillRecordResponse.DataDTO.ItemsDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillRecordResponse.DataDTO.ItemsDTO item) {
        TextView tv_fee = holder.findView(R.id.fee);
        // Both branches set the color, so a recycled row never keeps the previous item's color. A
        // fee of 0 counts as non-negative and is black, while -50 uses colorAccent.
        if (item.getFee() >= 0) {
            tv_fee.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            tv_fee.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The fee is shown in its plain string form with no currency or scaling, so -50 becomes
        // "-50".
        holder.setText(R.id.item, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.fee, item.getFee() + "");
    }
}
