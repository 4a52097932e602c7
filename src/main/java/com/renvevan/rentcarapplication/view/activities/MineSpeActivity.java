/*
 * Menu screen for a special member: each row opens another activity, and the logout row runs a
 * confirm-then-request flow. The logout tap shows a dialog that is handed this activity;
 * confirming reaches logoutConfirm, which starts the view model's logout request. The view model
 * answers through logoutSuccess or showFailure. On success the stored login keys and cached
 * call-car data are reset and the app restarts at the login guide in a new task. The remaining
 * interface methods are empty because this screen uses only the logout part of the shared view and
 * button interfaces.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityMineSpeBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IMemInfoSpeView;
import com.renvevan.rentcarapplication.viewmodel.MemInfoSpeViewModel;
import com.tencent.mmkv.MMKV;

import okhttp3.MultipartBody;

/**
 * 我的 (special member): opens the member screens and logs out through MemInfoSpeViewModel.
 */
@Route(path = "/main/speMeminfo")
public class MineSpeActivity extends MvvmBaseActivity<ActivityMineSpeBinding, MemInfoSpeViewModel> implements IMemInfoSpeView, IBtnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        viewDataBinding.imgBack.setOnClickListener(v -> finish());
        // Each row gets a plain tap-to-open handler with no extras, so the target screens load
        // their own data.
        open(viewDataBinding.llMeminfospe, MemInfoSpeActivity.class);
        open(viewDataBinding.llSendRecord, SendCarInfoSpeActivity.class);
        open(viewDataBinding.llSetting, SettingSpeActivity.class);
        open(viewDataBinding.llNotify, SpeNotifyActivity.class);
        open(viewDataBinding.llPayWork, ApplyPayWorkActivity.class);
        open(viewDataBinding.llBillRecord, ApplyBillRecordActivity.class);
        open(viewDataBinding.llHelp, HelpActivity.class);
        open(viewDataBinding.llPrivacyPolicy, PrivacyPolicyActivity.class);
        open(viewDataBinding.llVersion, VersionActivity.class);
        viewDataBinding.logout.setOnClickListener(v -> {
            // Any dialogs DialogUtil still has open are cancelled first, so the logout dialog is
            // the only one left showing; this activity is passed both as context and as the
            // callback object.
            DialogUtil.getSingleton().cancelAllDialog();
            DialogUtil.getSingleton().getLogoutDialog(this, this);
        });
    }

    /**
     * Builds a new explicit Intent on every tap, so repeated taps can start more than one copy of
     * the target screen.
     */
    private void open(View item, Class<?> activity) {
        item.setOnClickListener(v -> startActivity(new Intent(this, activity)));
    }

    @Override
    public void logoutConfirm() {
        // getToken already shows a toast and returns null when no token is stored; in that case no
        // loading is shown and no request is sent.
        if (getToken() != null) {
            // The loading overlay is attached to the root view before it is shown; both result
            // callbacks call showContent to remove it.
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.userLogoutModel();
        }
    }

    @Override
    public void logoutSuccess(ComRegisterResponse response) {
        showContent();
        // The keys are overwritten with empty values or false rather than removed; getToken treats
        // an empty token as missing through TextUtils.isEmpty.
        MMKV.defaultMMKV().encode("token", "");
        MMKV.defaultMMKV().encode("loginFlag", "");
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("fcm_token", "");
        // Clears the three cached call-car records so a later session does not start from this
        // account's saved call data.
        MmkvHelper.getInstance().emptyCallCarBean();
        MmkvHelper.getInstance().emptyAnswerCallCarBean();
        MmkvHelper.getInstance().emptyDriveCallCarBean();
        Intent intent = new Intent(this, RegLoginGuideActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back from the
        // login guide cannot return to member screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showFailure(String msg) {
        showContent();
        ToastUtil.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_spe;
    }

    @Override
    protected MemInfoSpeViewModel getViewModel() {
        return new ViewModelProvider(this).get(MemInfoSpeViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 where the other screens return BR.myViewModel, so this screen binds no
        // view-model variable.
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getToken() {
        // Reads the token straight from the default MMKV store each time; null and empty both lead
        // to the toast and a null return.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    /**
     * The member-profile callbacks of IMemInfoSpeView are not used on this screen, so the request
     * getters return null and the success handlers do nothing.
     */
    @Override public MemInfoModifyRequest getSpeMemInfoModifyRequest() { return null; }
    @Override public MultipartBody.Part getPartFile() { return null; }
    @Override public void getSpeMemInfoSuccess(MemProfileResponse response) {}
    @Override public void modifySpeMemInfoSuccess(MemInfoModifyResponse response) {}

    /**
     * Apart from logoutConfirm, the IBtnClickListener callbacks belong to other dialogs and are
     * no-ops here.
     */
    @Override public void authCodeBtnClick() {}
    @Override public void addCommonAddress() {}
    @Override public void confirmChooseCommonAddress(AddressBean addressBean) {}
    @Override public void addHomeAddress() {}
    @Override public void onDialogClose() {}
    @Override public void addBlackDriver() {}
    @Override public void applyBill(String billAmout) {}
    @Override public void lostThingNote(String note) {}
    @Override public void speContactService() {}
    @Override public void comContactService() {}
    @Override public void convenientCallCar(SettingResponse.DataDTO dataDTO) {}
    @Override public void appointSuccess() {}
    @Override public void cancelCallCar() {}
    @Override public void carTrackRecord() {}
    @Override public void comContactUrgeCar(int alertCount) {}
    @Override public void driverRating(DriverRateRequest request) {}
}
