/*
 * Shows and edits the signed-in member's profile: name, phone, address, sex and an optional new
 * password. On create it reads the stored token and, only if one exists, asks the view model to
 * load the profile. The profile then arrives through getMemInfoSuccess, which fills the form and
 * the sex field. Save builds a request from the form and, when valid, asks the view model to
 * submit it, and success shows a dialog whose confirm button closes the screen. A logout success,
 * or a failure whose text starts with the logout-failure prefix, clears the stored login values
 * and opens the login guide.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityMemInfoComBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IMemInfoComView;
import com.renvevan.rentcarapplication.viewmodel.MemInfoComViewModel;
import com.tencent.mmkv.MMKV;

public class MemInfoComActivity extends MvvmBaseActivity<ActivityMemInfoComBinding, MemInfoComViewModel> implements IMemInfoComView {
    /**
     * Profile from the last getMemInfoSuccess call. It stays null until then, and
     * getMemInfoModifyRequest compares the edited address against it.
     */
    private MemProfileResponse.DataDTO dataDTO = null;
    /**
     * Sex code put into the request. It starts at 1 and is changed both by the radio group and by
     * the loaded profile.
     */
    private int sex = 1; // 1.男生，2.女生

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the scaling is already in place when the base activity's
        // onCreate runs.
        ScreenAutoAdapter.match(MemInfoComActivity.this, 360);
        super.onCreate(savedInstanceState);
        //沉浸式狀態列
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(MemInfoComActivity.this);
        initView();
    }
    private void initView() {
        //取token
        if (getToken()!=null){
            // Loading starts only when a token exists. Without one, getToken has already shown a
            // toast, the form stays empty and dataDTO stays null.
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }

        ((ActivityMemInfoComBinding)viewDataBinding).rgCominfoSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id other than the two sex buttons leaves sex unchanged.
                if (i==R.id.rb_cominfo_sex1){
                    sex = 1;
                }else if (i == R.id.rb_cominfo_sex2){
                    sex = 2;
                }
            }
        });

        ((ActivityMemInfoComBinding)viewDataBinding).txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The built request is not kept here. The call only acts as a validation gate,
                // because a null result means a toast has already been shown and nothing is
                // submitted.
                if (getMemInfoModifyRequest() != null){
                    setLoadSir(((ActivityMemInfoComBinding)viewDataBinding).getRoot());
                    showLoading();
                    viewModel.modifyComMemInfo();
                }
            }
        });



        ((ActivityMemInfoComBinding)viewDataBinding).imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
    protected int getLayoutId() {
        return R.layout.activity_mem_info_com;
    }

    /**
     * Retrying does nothing on this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public Context getContext() {
        return MemInfoComActivity.this;
    }

    @Override
    public String getToken() {
        // null is the default when the key is absent. TextUtils.isEmpty treats null and "" alike,
        // so the empty token written at logout also counts as missing.
        String token = MMKV.defaultMMKV().decodeString("token",null);// 預設為 null
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public void getMemInfoSuccess(MemProfileResponse response) {
        showContent();

        if (response.getData()!=null){
            // From here the stored profile and the form fields come from the same data.
            MemProfileResponse.DataDTO dataDTO = response.getData();
            if (dataDTO != null) {
                this.dataDTO = dataDTO;
                // An empty field from the server leaves the matching edit text as it is rather
                // than clearing it.
                if (!TextUtils.isEmpty(dataDTO.getName())){
                    ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoName.setText(this.dataDTO.getName());
                }
                if (!TextUtils.isEmpty(dataDTO.getPhone())){
                    ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoPhone.setText(this.dataDTO.getPhone());
                }
                if (!TextUtils.isEmpty(dataDTO.getAddress())){
                    ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoAddress.setText(this.dataDTO.getAddress());
                }
                // A sex value other than 1 or 2 leaves both the sex field and the radio group
                // unchanged.
                if (dataDTO.getSex() == 1){
                    sex = 1;
                    ((ActivityMemInfoComBinding)viewDataBinding).rbCominfoSex1.setChecked(true);
                }else if (dataDTO.getSex() == 2){
                    sex = 2;
                    ((ActivityMemInfoComBinding)viewDataBinding).rbCominfoSex2.setChecked(true);
                }
            }
        }
    }

    @Override
    public MemInfoModifyRequest getMemInfoModifyRequest() {
        // Checks run in order: name, phone, then password. The first failure shows a toast and
        // returns null, so later fields are not checked.
        MemInfoModifyRequest request = new MemInfoModifyRequest();

        String name = ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.show(MemInfoComActivity.this, "請輸入姓名");
            return null;
        }else {
            request.setName(name);
        }

        String phone = ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.show(MemInfoComActivity.this, "請輸入手機號碼");
            return null;
        }else {
            request.setPhone(phone);
        }

        String address = ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            // A cleared address field is sent as an empty string.
            request.setAddress("");
        }
        else {
            // A non-empty address is set only when no profile was loaded or it differs from the
            // loaded one. For example, a loaded address "A" left as "A" leaves the request's
            // address unset.
            if (!TextUtils.isEmpty(address) && (dataDTO == null || !address.equals(dataDTO.getAddress()))){
                request.setAddress(address);
            }
        }

        // Sex is always sent, even when unchanged.
        request.setSex(sex);


        String newPsd = ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoNewpsd.getText().toString().trim();
        String confirmPsd = ((ActivityMemInfoComBinding)viewDataBinding).edtCominfoComfirmpsd.getText().toString().trim();
        // Both empty means no password change, and the request is still valid. Both equal and
        // non-empty sets the new password. Any mismatch, including one empty side such as "abc"
        // and "", gives a toast and null.
        if (!TextUtils.isEmpty(newPsd) && !TextUtils.isEmpty(confirmPsd) && newPsd.equals(confirmPsd)){
            request.setNew_passord(newPsd);
        }else if (!newPsd.equals(confirmPsd)){
            ToastUtil.show(MemInfoComActivity.this, "兩次輸入密碼不一致");
            return null;
        }

        return request;
    }

    @Override
    public void modifyMemInfoSuccess(MemInfoModifyResponse response) {
        showContent();

        // Only the confirm button does anything here, and it closes the screen. Every other
        // callback of the shared listener interface is left empty.
        DialogUtil.getSingleton().getCodeDialog(MemInfoComActivity.this, "資料變更成功", getString(R.string.info_modify_finish), null, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {
                finish();
            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void lostThingNote(String lostMemo) {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void applyBill(String billType) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void cancelCallCar() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void driverRating(DriverRateRequest request) {

            }

            @Override
            public void addCommonAddress() {

            }


            @Override
            public void speContactService() {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void comContactUrgeCar(int callMethod) {

            }

            @Override
            public void logoutConfirm() {

            }


            @Override
            public void addHomeAddress() {

            }
        });
    }

    @Override
    public void logoutSuccess(ComRegisterResponse response) {
        // Clears the loading state before the login values are reset and the screen changes.
        showContent();
        //刪除token
        MMKV.defaultMMKV().encode("token","");
        //刪除登入flag
        MMKV.defaultMMKV().encode("loginFlag","");
        //刪除登入狀態
        MMKV.defaultMMKV().encode("isLogin",false);
        //刪除firebase token
        MMKV.defaultMMKV().encode("fcm_token","");
        //登入畫面
        Intent intent = new Intent(getContext(), RegLoginGuideActivity.class);
        // The screen finishes after starting the login guide, so Back does not return to this
        // profile.
        startActivity(intent);
        finish();
    }

    @Override
    public void showFailure(String errText) {
        showContent();
        // A failure starting with the logout-failure prefix is handled like a successful logout,
        // so local login data is cleared anyway. Every other error is only shown as a toast.
        if (errText.startsWith("退出登錄失敗")){
            //刪除token
            MMKV.defaultMMKV().encode("token","");
            //刪除登入flag
            MMKV.defaultMMKV().encode("loginFlag","");
            //刪除登入狀態
            MMKV.defaultMMKV().encode("isLogin",false);
            //刪除firebase token
            MMKV.defaultMMKV().encode("fcm_token","");
            //登入畫面
            Intent intent = new Intent(getContext(), RegLoginGuideActivity.class);
            startActivity(intent);
            // The screen closes so Back does not return here after the login data is cleared.
            finish();
        }else {
            ToastUtil.show(MemInfoComActivity.this, errText);
        }

    }
}
