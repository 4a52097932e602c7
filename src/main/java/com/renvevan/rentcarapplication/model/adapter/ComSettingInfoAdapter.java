/*
 * Shows each pick-up location setting as a name and a start address, putting --- in place of any
 * value that is null or empty. Taps on the edit text are registered as child clicks, so the list's
 * owner handles editing.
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
 * 業者設定上車地點Adapter
 */
public class ComSettingInfoAdapter extends BaseQuickAdapter<SettingResponse.DataDTO, BaseViewHolder> {

    private Context context;

    public ComSettingInfoAdapter(Context context, int layoutId, @Nullable List<SettingResponse.DataDTO> data) {
        super(layoutId, data);
        this.context = context;
        addChildClickViewIds(R.id.txt_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingResponse.DataDTO item) {
        // TextUtils.isEmpty treats null and an empty string alike, so both show ---.
        helper.setText(R.id.setting_name, TextUtils.isEmpty(item.getName()) ? "---" : item.getName())
                .setText(R.id.start, TextUtils.isEmpty(item.getStart()) ? "---" : item.getStart());
    }
}
