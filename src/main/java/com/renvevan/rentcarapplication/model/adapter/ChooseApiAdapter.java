/*
 * Lists API URL options by name, reusing the txt_choose_address view id, with one fixed style for
 * every row and no selection state.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;

import java.util.List;

public class ChooseApiAdapter extends BaseQuickAdapter<ApiUrlBean, BaseViewHolder> {

    private Context context;

    public ChooseApiAdapter(Context context, int layoutResId, List<ApiUrlBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, ApiUrlBean item) {
        TextView txtChooseApi = holder.getView(R.id.txt_choose_address);
        txtChooseApi.setText(item.getName());
        // Color and background are set again on each bind, which gives every row the same look as
        // an unselected row in ChooseAddressAdapter.
        txtChooseApi.setTextColor(context.getResources().getColor(R.color.appoint_txt));
        txtChooseApi.setBackground(context.getDrawable(R.color.white));
    }
}
