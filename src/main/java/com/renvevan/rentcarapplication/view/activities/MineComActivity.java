/*
 * Builds the member menu, where each row opens another screen. Logout goes through a confirmation
 * dialog, the view model and a local reset. logoutConfirm sends the request only when a token
 * exists. Either a logout success or a failure with the logout prefix clears the stored session
 * keys and the saved call-car request, then restarts the task at RegLoginGuideActivity.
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
import com.renvevan.rentcarapplication.databinding.ActivityMineComBinding;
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
import com.renvevan.rentcarapplication.view.interfaces.IMemInfoComView;
import com.renvevan.rentcarapplication.viewmodel.MemInfoComViewModel;
import com.tencent.mmkv.MMKV;

/**
 * 我的 (common member): opens the member screens and logs out through MemInfoComViewModel.
 */
@Route(path = "/main/comMeminfo")
public class MineComActivity extends MvvmBaseActivity<ActivityMineComBinding, MemInfoComViewModel> implements IMemInfoComView, IBtnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        viewDataBinding.imgBack.setOnClickListener(v -> finish());
        open(viewDataBinding.llMeminfocom, MemInfoComActivity.class);
        open(viewDataBinding.llTakeRecord, TakeCarInfoComActivity.class);
        open(viewDataBinding.llCollection, SettingComActivity.class);
        open(viewDataBinding.llBlacklist, BlackListActivity.class);
        open(viewDataBinding.llHelp, HelpActivity.class);
        open(viewDataBinding.llPrivacyPolicy, PrivacyPolicyActivity.class);
        open(viewDataBinding.llVersion, VersionActivity.class);
        viewDataBinding.logout.setOnClickListener(v -> {
            DialogUtil.getSingleton().cancelAllDialog();
            DialogUtil.getSingleton().getLogoutDialog(this, this);
        });
    }

    private void open(View item, Class<?> activity) {
        // Each tap builds a new Intent with no extras.
        item.setOnClickListener(v -> startActivity(new Intent(this, activity)));
    }

    @Override
    public void logoutConfirm() {
        // getToken shows its own toast when the token is missing, so neither the loading view nor
        // the request starts.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.userLogoutModel();
        }
    }

    @Override
    public void logoutSuccess(ComRegisterResponse response) {
        showContent();
        // The token, login flag, FCM token and login state are emptied, so getToken afterwards
        // returns null and shows its toast.
        MMKV.defaultMMKV().encode("token", "");
        MMKV.defaultMMKV().encode("loginFlag", "");
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("fcm_token", "");
        // The saved call-car request is cleared too, so the call form starts blank for the next
        // member.
        MmkvHelper.getInstance().emptyCallCarBean();
        Intent intent = new Intent(this, RegLoginGuideActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to
        // the member screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * As in MemInfoComActivity, a failed logout still ends the local session.
     */
    @Override
    public void showFailure(String msg) {
        showContent();
        if (msg.startsWith("退出登錄失敗")) {
            // logoutSuccess never reads its response, so null is passed. msg must not be null,
            // since startsWith is called on it.
            logoutSuccess(null);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_com;
    }

    @Override
    protected MemInfoComViewModel getViewModel() {
        return new ViewModelProvider(this).get(MemInfoComViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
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
        // A missing or empty token shows a toast and returns null; logoutConfirm relies on that
        // null.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    /**
     * The profile fetch and edit callbacks of IMemInfoComView are unused here, and the request
     * getter returns null.
     */
    @Override public MemInfoModifyRequest getMemInfoModifyRequest() { return null; }
    @Override public void getMemInfoSuccess(MemProfileResponse response) {}
    @Override public void modifyMemInfoSuccess(MemInfoModifyResponse response) {}

    /**
     * Of the IBtnClickListener callbacks, only logoutConfirm above does any work; these are empty.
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
