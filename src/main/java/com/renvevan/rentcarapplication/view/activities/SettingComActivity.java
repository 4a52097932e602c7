/*
 * Lists dispatch setting entries loaded through SettingListsViewModel and lets the user add or
 * edit one on a shared detail screen. initData checks for a stored token and then starts the load.
 * It runs on create, on retry, and on return from the detail screen. getDataSuccess installs a
 * fresh adapter, and showFailure restores the content and toasts the message. Add and edit both
 * route to /meminfo/settingDetail with intentFlag "comSet" and request code 36.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivitySettingComBinding;
import com.renvevan.rentcarapplication.model.adapter.ComSettingInfoAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.ISettingListView;
import com.renvevan.rentcarapplication.viewmodel.SettingListsViewModel;
import com.tencent.mmkv.MMKV;

/**
 * 商務登入 - 派車設定頁面
 */
public class SettingComActivity extends MvvmBaseActivity<ActivitySettingComBinding, SettingListsViewModel> implements ISettingListView, OnItemChildClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // 依附註解框架
        ARouter.getInstance().inject(this);

        initData();
        initView();
        
    }

    private void initView(){
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewDataBinding.llAddCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends null as data, while the edit path in onItemChildClick sends the tapped
                // item. Request code 36 is the value onActivityResult checks before reloading.
                ARouter.getInstance().build("/meminfo/settingDetail").withObject("data",null).withString("intentFlag","comSet").navigation(SettingComActivity.this, 36);
            }
        });
    }

    /**
     * Without a token nothing loads and only getToken's toast appears. With one, the LoadSir state
     * is attached to the root and set to loading until getDataSuccess or showFailure calls
     * showContent.
     */
    private void initData(){
        //有token才去呼叫URL
        if(getToken()!=null){
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected SettingListsViewModel getViewModel() {
        return new ViewModelProvider(this).get(SettingListsViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_com;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry repeats the whole token check and load, so a missing token toasts again.
        initData();
    }

    @Override
    public Context getContext() {
        return SettingComActivity.this;
    }

    @Override
    public void showFailure(String failureMsg) {
        // showContent clears the loading state set in initData, so the failure does not leave the
        // screen stuck loading.
        showContent();
        ToastUtil.show(SettingComActivity.this,failureMsg);
    }

    @Override
    public void getDataSuccess(SettingResponse response) {
        showContent();
        // On null data the list keeps whatever adapter it already had; an empty list clears it.
        if(response.getData()!=null){
            // A new adapter is built on every successful load, so the listener below must be set
            // again each time.
            ComSettingInfoAdapter comSettingInfoAdapter=new ComSettingInfoAdapter(SettingComActivity.this,R.layout.item_setting_info,response.getData());
            viewDataBinding.rvComSetting.setAdapter(comSettingInfoAdapter);
            comSettingInfoAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public String getToken() {
        // Both a missing key and an empty stored string count as no token: either way this toasts
        // and returns null.
        String token= MMKV.defaultMMKV().decodeString("token",null);
        if(TextUtils.isEmpty(token)){
            ToastUtil.show(SettingComActivity.this,"token錯誤");
            return null;
        }else{
            return token;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the txt_edit child acts; other child ids do nothing here.
        if(view.getId()==R.id.txt_edit){
            SettingResponse.DataDTO dto= (SettingResponse.DataDTO) adapter.getData().get(position);
            ARouter.getInstance().build("/meminfo/settingDetail").withObject("data",dto).withString("intentFlag","comSet").navigation(SettingComActivity.this, 36);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen returned an Intent under code 36. A result without
        // an Intent, such as a plain back press, leaves the list as it is.
        if(data!=null&&requestCode==36 ){
            initData();
        }
    }
}
