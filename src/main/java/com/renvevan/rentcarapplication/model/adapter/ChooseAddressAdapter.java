/*
 * Renders selectable address options and highlights any whose bean reports it is selected. The
 * flag is read only at bind time, so a change shows once the row is bound again.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.AddressBean;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private Context context;

    public ChooseAddressAdapter(Context context, int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean addressBean) {
        // The text is set before the style branch, so every row shows its name whatever its
        // selection state.
        TextView txtChooseAddress = holder.getView(R.id.txt_choose_address);
        txtChooseAddress.setText(addressBean.getAddress_name());
        // Selected rows get white text on colorPrimaryDark, and the others get appoint_txt on
        // white. getDrawable on a color resource yields a plain color fill. Styling both cases
        // keeps recycled rows correct.
        if (addressBean.isSelected()) {
            txtChooseAddress.setTextColor(context.getResources().getColor(R.color.white));
            txtChooseAddress.setBackground(context.getDrawable(R.color.colorPrimaryDark));
        } else {
            txtChooseAddress.setTextColor(context.getResources().getColor(R.color.appoint_txt));
            txtChooseAddress.setBackground(context.getDrawable(R.color.white));
        }
    }
}
