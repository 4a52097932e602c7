/*
 * Shows each saved setting's name as the row title, falling back to a numbered placeholder when
 * the name is null or empty.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;

import java.util.List;

/**
 * 業者設定總部列表Adapter(地點查詢結果)
 */
public class FastSettingListAdapter extends BaseQuickAdapter<SettingResponse.DataDTO, BaseViewHolder> {
    private Context context;

    public FastSettingListAdapter(Context context, int layoutId, @Nullable List<SettingResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingResponse.DataDTO item) {
        // The placeholder counts from one, so an unnamed item at index 0 reads 未設定1.
        helper.setText(R.id.txt_fast_title, TextUtils.isEmpty(item.getName()) ? "未設定" + (getItemPosition(item) + 1) : item.getName());
    }
}
