/*
 * Reuses the start-address picker for the destination. Only the intent key names and the inflated
 * layout change, and all geocoding, saving and returning stay in the parent.
 */
package com.renvevan.rentcarapplication.view.activities;

import androidx.databinding.DataBindingUtil;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityChooseAddressBinding;

/**
 * 選擇終點: the start picker on activity_choose_address, reading endAddressStr(Lat/Long) and
 * returning getEndLatitude, getEndLongitude and getEndAddress.
 */
public class ChooseEndAddressActivity extends ChooseStartAddressActivity {

    public ChooseEndAddressActivity() {
        // These are set in the constructor, after the parent's field initializers, so the keys are
        // in place before the parent's onCreate reads the extras.
        extraKey = "endAddressStr";
        resultKeys = new String[]{"getEndLatitude", "getEndLongitude", "getEndAddress"};
    }

    @Override
    protected void setContent() {
        ActivityChooseAddressBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_address);
        initView(binding.imgBack, binding.edtAddress, binding.btnConfirm, binding.rvAddress, binding.btnAddHome, binding.btnAddCommon);
    }
}
