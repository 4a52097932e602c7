/*
 * Lists saved settings by name for quick calling; an entry without a name is labelled 未設定 followed
 * by its 1-based list position.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;

import java.util.List;

/**
 * 業者設定總部列表Adapter(地點查詢結果)
 */
public class ConvenientCallAdapter extends BaseQuickAdapter<SettingResponse.DataDTO, BaseViewHolder> {
    private Context context;

    public ConvenientCallAdapter(Context context, int layoutId, @Nullable List<SettingResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingResponse.DataDTO item) {
        TextView txtSetting = helper.getView(R.id.txt_setting);
        // getItemPosition gives a 0-based index, hence the +1, so the third unnamed entry reads
        // 未設定3.
        txtSetting.setText(TextUtils.isEmpty(item.getName()) ? "未設定" + (getItemPosition(item) + 1) : item.getName());
    }
}
