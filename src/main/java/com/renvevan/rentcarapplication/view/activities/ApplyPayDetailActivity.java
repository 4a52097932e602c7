/*
 * Screen that lists payment detail items, totals their fees and lets the user submit a billing
 * request for the case times handed over by the previous screen. onCreate injects case_times
 * through ARouter and then calls initData, which asks the view model to load the items.
 * getDataSuccess fills the list and the total, showFailure shows the error as a toast, and
 * applyAmountSuccess closes the screen and posts a refresh event. Both loading and submitting
 * first go through getToken, which stops the request when no token is stored.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityApplyPayDetailBinding;
import com.renvevan.rentcarapplication.model.adapter.ApplyPayDetailAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ApplyPayDetailResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IApplyPayDetailView;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.viewmodel.ApplyPayDetailViewModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/meminfo/applyPayDetail")
public class ApplyPayDetailActivity extends MvvmBaseActivity<ActivityApplyPayDetailBinding, ApplyPayDetailViewModel> implements IApplyPayDetailView {

    //接住從前一頁帶過來的值(case_times)
    public ArrayList<String> case_times;
    //總金額總和用
    private int pay_sum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)   //自动状态栏字体和导航栏图标颜色切换
                .init();
        // Fills case_times from the intent extra, so getCaseTimes can return it when a bill
        // request is sent.
        ARouter.getInstance().inject(this);
        initData();
        initView();

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected ApplyPayDetailViewModel getViewModel() {
        // The provider is scoped to this activity, so the same view model instance comes back for
        // the activity's lifetime, including across configuration changes.
        return new ViewModelProvider(this).get(ApplyPayDetailViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_pay_detail;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying reruns the whole load, including the token check.
        initData();
    }

    private void initView() {
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDataBinding.btnApplyBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the current total. Of the shared listener interface, only
                // applyBill does anything here, and every other callback is left empty.
                DialogUtil.getSingleton().getApplyBillDialog(ApplyPayDetailActivity.this, pay_sum, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void authCodeBtnClick() {

                    }

                    @Override
                    public void logoutConfirm() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void comContactUrgeCar(int second) {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO defaultData) {

                    }

                    @Override
                    public void driverRating(DriverRateRequest rateRequest) {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void applyBill(String bill_info) {
                        // When no token is stored, getToken has already shown its toast and no
                        // request is sent.
                        if (getToken() != null) {
                            setLoadSir(viewDataBinding.getRoot());
                            showLoading();
                            // Sends the case times taken from the intent together with the bill
                            // info entered in the dialog.
                            viewModel.initApplyBillModel(getCaseTimes(), bill_info);
                        }
                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void lostThingNote(String lost_note) {

                    }
                });
            }
        });
    }

    private void initData() {
        // Without a token, no loading state is shown and the view model is never asked to load.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFailure(String s) {
        showContent();
        ToastUtil.show(this, s);
    }

    @Override
    public void getDataSuccess(ApplyPayDetailResponse applyPayDetailResponse) {
        showContent();
        // A null or empty list shows the empty state instead, and the list and total are left
        // untouched.
        if (applyPayDetailResponse.getData() != null && applyPayDetailResponse.getData().size() > 0) {
            List<ApplyPayDetailResponse.DataDTO> dataDTOS = applyPayDetailResponse.getData();

            ApplyPayDetailAdapter adapter = new ApplyPayDetailAdapter(this, R.layout.item_apply_pay_detail, dataDTOS);
            viewDataBinding.rvApplyPay.setAdapter(adapter);

            for (int i = 0; i < dataDTOS.size(); i++) {
                // Adds each item's fee to the running total. For example, fees of 100 and 250 give
                // 350.
                pay_sum += dataDTOS.get(i).getFee();
            }
            // Concatenating with an empty string passes a String, because TextView.setText(int)
            // would treat the number as a resource id.
            viewDataBinding.detailSum.setText(pay_sum + "");

        } else {
            showEmpty();
        }
    }

    @Override
    public String getToken() {
        // Reads the stored token from the default MMKV instance. The default is null when the key
        // is absent, and TextUtils.isEmpty treats null and an empty string alike as missing.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        } else {
            return token;
        }
    }

    @Override
    public ArrayList<String> getCaseTimes() {
        // This is null when the launching intent carried no case_times extra.
        return case_times;
    }

    @Override
    public void applyAmountSuccess(ComRegisterResponse baseResponse) {
        showContent();
        ToastUtil.show(this, "請款申請成功");
        // finish only schedules the close, so the event below is still posted.
        finish();
        // Sends the plain string "refreshUserBillList" over the default EventBus so that
        // subscribers listening for it can reload the bill list.
        EventBus.getDefault().post("refreshUserBillList");
    }
}
