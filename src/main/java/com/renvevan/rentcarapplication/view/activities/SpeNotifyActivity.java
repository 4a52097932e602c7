/*
 * Shows a list of user announcements loaded through ApplyNotifyViewModel and lets the user delete
 * one. initData starts the load after a token check, and getUserAnnounceSuccess fills
 * rvApplyNotify with a new adapter. A tap on a row's img_delete asks the view model to delete that
 * entry by id. deleteOneAnnounceSuccess then reloads the whole list rather than removing the row
 * locally. showFailure ends the loading state for either request.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivitySpeNotifyBinding;
import com.renvevan.rentcarapplication.model.adapter.ApplyNotifyAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IApplyNotifyComView;
import com.renvevan.rentcarapplication.viewmodel.ApplyNotifyViewModel;
import com.tencent.mmkv.MMKV;

/**
 * 個人登入 - 專辦DM
 */
public class SpeNotifyActivity extends MvvmBaseActivity<ActivitySpeNotifyBinding, ApplyNotifyViewModel> implements IApplyNotifyComView,OnItemChildClickListener {
    /**
     * Holds the adapter from the latest successful load; it is null until then and replaced, not
     * updated, on each reload.
     */
    private ApplyNotifyAdapter applyNotifyAdapter=null;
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

    /**
     * With no token nothing is requested beyond getToken's toast. With one, the root is wrapped by
     * LoadSir and shown as loading until a success or failure callback calls showContent.
     */
    private void initData(){
        //有token才去呼叫URL
        if(getToken()!=null){
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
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
    }

    @Override
    protected ApplyNotifyViewModel getViewModel() {
        return new ViewModelProvider(this).get(ApplyNotifyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spe_notify;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public String getToken() {
        // An absent key and a stored empty string both count as no token: this toasts and returns
        // null.
        String token= MMKV.defaultMMKV().decodeString("token",null);
        if(TextUtils.isEmpty(token)){
            ToastUtil.show(SpeNotifyActivity.this,"token錯誤");
            return null;
        }else{
            return token;
        }
    }

    @Override
    public void showFailure(String failureMsg) {
        // Ends whichever loading state was shown, whether from initData or from a delete.
        showContent();
        ToastUtil.show(SpeNotifyActivity.this,failureMsg);
    }

    @Override
    public void getUserAnnounceSuccess(UserAnnounceResponse userAnnounceResponse) {
        showContent();
        // Null data keeps the existing adapter; an empty list clears it.
        if(userAnnounceResponse.getData()!=null){
            // Every load builds a fresh adapter, so the child click listener is registered again
            // each time.
            applyNotifyAdapter=new ApplyNotifyAdapter(SpeNotifyActivity.this,R.layout.item_apply_notify,userAnnounceResponse.getData());
            applyNotifyAdapter.setOnItemChildClickListener(this);
            viewDataBinding.rvApplyNotify.setAdapter(applyNotifyAdapter);
        }
    }

    @Override
    public void deleteOneAnnounceSuccess(ComRegisterResponse response) {
        // The response body is not read; success only triggers the same token-checked reload as
        // initData.
        showContent();
        if(getToken()!=null){
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected int getBindingVariable() {
        // Unlike the settings screens, which return 0, this screen gives the base class the
        // myViewModel binding id.
        return BR.myViewModel;
    }

    @Override
    public Context getContext() {
        return SpeNotifyActivity.this;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the view id is checked, so every child click indexes the data at
        // position; only img_delete acts on it.
        UserAnnounceResponse.DataDTO dataDTO= (UserAnnounceResponse.DataDTO) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.img_delete:
                // The delete path skips the token check that initData makes. Loading shows until
                // deleteOneAnnounceSuccess or showFailure runs.
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                viewModel.initDeleteNotifyModel(dataDTO.getId());
                break;
        }
    }
}
