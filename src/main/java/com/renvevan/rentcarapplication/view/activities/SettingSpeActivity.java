/*
 * Lists special-handling setting entries loaded through SettingListsViewModel and opens the shared
 * detail screen to add or edit one. The flow matches the dispatch settings screen, except that
 * routes carry intentFlag "speSet" and request code 37 and the rows fill rvSpeSetting. Loading is
 * gated by the stored token in initData, which runs on create, on retry and after the detail
 * screen returns. Rows reuse ComSettingInfoAdapter with item_setting_info.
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
import com.renvevan.rentcarapplication.databinding.ActivitySettingSpeBinding;
import com.renvevan.rentcarapplication.model.adapter.ComSettingInfoAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.ISettingListView;
import com.renvevan.rentcarapplication.viewmodel.SettingListsViewModel;
import com.tencent.mmkv.MMKV;

/**
 * 商務登入 - 專辦設定頁面
 */
public class SettingSpeActivity extends MvvmBaseActivity<ActivitySettingSpeBinding, SettingListsViewModel> implements ISettingListView, OnItemChildClickListener {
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
                // Passing null as data marks this as the add path; onItemChildClick passes the
                // tapped item instead. Code 37 ties the return to onActivityResult.
                ARouter.getInstance().build("/meminfo/settingDetail").withObject("data",null).withString("intentFlag","speSet").navigation(SettingSpeActivity.this, 37);
            }
        });
    }

    /**
     * If getToken returns null, the user sees only its toast and no loading state. Otherwise the
     * root gets a LoadSir wrapper shown as loading, and the view model is started.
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
        return R.layout.activity_setting_spe;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns the token check and the full reload.
        initData();
    }

    @Override
    public Context getContext() {
        return SettingSpeActivity.this;
    }

    @Override
    public void showFailure(String failureMsg) {
        // Clears the loading state before toasting, so the error message appears over usable
        // content.
        showContent();
        ToastUtil.show(SettingSpeActivity.this,failureMsg);
    }

    @Override
    public void getDataSuccess(SettingResponse response) {
        showContent();
        // Null data leaves the previous adapter in place; an empty list clears it.
        if(response.getData()!=null){
            // Each successful load replaces the adapter with a new one, which is why the child
            // click listener is registered again right after.
            ComSettingInfoAdapter comSettingInfoAdapter=new ComSettingInfoAdapter(SettingSpeActivity.this,R.layout.item_setting_info,response.getData());
            viewDataBinding.rvSpeSetting.setAdapter(comSettingInfoAdapter);
            comSettingInfoAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public String getToken() {
        // A token that is absent or stored as an empty string is treated the same: this toasts and
        // returns null.
        String token= MMKV.defaultMMKV().decodeString("token",null);
        if(TextUtils.isEmpty(token)){
            ToastUtil.show(SettingSpeActivity.this,"token錯誤");
            return null;
        }else{
            return token;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on txt_edit opens the detail screen.
        if(view.getId()==R.id.txt_edit){
            // position indexes the current adapter's data, which is the list from the latest
            // getDataSuccess.
            SettingResponse.DataDTO dto= (SettingResponse.DataDTO) adapter.getData().get(position);
            ARouter.getInstance().build("/meminfo/settingDetail").withObject("data",dto).withString("intentFlag","speSet").navigation(SettingSpeActivity.this, 37);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both code 37 and a non-null Intent. A detail screen closed without
        // returning an Intent leaves the list unchanged.
        if(data!=null&&requestCode==37){
            initData();
        }
    }
}
