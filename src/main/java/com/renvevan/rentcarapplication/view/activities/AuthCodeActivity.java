/*
 * Screen that asks the view model for a confirmation code as soon as it opens, shows the seconds
 * left on a countdown, and logs in when the user confirms. onCreate injects the route extras
 * before initView, so account and password are already set when getLoginRequest and
 * getTestCodeRequest read them. The view model reports back through the IAuthCodeView callbacks. A
 * code success restarts the countdown, a login success stores the token and opens the home route,
 * and a failure shows its message. The single timeCount field is shared by the submit handler, the
 * callbacks, the timer's own onFinish and onDestroy.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityAuthCodeBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.bean.TestCodeRequest;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.FunctionUtils;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IAuthCodeView;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.viewmodel.AuthCodeViewModel;
import com.tencent.mmkv.MMKV;

/**
 * Opened through the "/main/authCode" route. Its extras are copied into the public fields below by
 * the generated Autowired class.
 */
@Route(path = "/main/authCode")
public class AuthCodeActivity extends MvvmBaseActivity<ActivityAuthCodeBinding, AuthCodeViewModel> implements IAuthCodeView {
    /**
     * CountDownTimer 类 ,参数依次为总时长,时间间隔
     */
    private CountDownTimer timeCount = null;
    /**
     * Last push token, taken from MMKV or from the Firebase reply. It is written only inside
     * getLoginRequest.
     */
    private String fcm_token = null;

    /**
     * Filled from route extras by inject. When regCodeFlag is null or empty, the home route gets
     * loginFlag "common". account and password go into the login request, and account also goes
     * into the test-code request.
     */
    public String regCodeFlag;
    public String phoneNum;
    public String account;
    public String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360.0f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.colorPrimaryDark)
                .fullScreen(true)
                .autoDarkModeEnable(true)
                .init();
        // Must run before initView, which starts the first request and installs the handlers that
        // build requests from these fields.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        // The loading layer stays up until a callback calls showContent, whether the request
        // succeeds or fails.
        setLoadSir(viewDataBinding.getRoot());
        showLoading();
        viewModel.getConfirmCode();

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewDataBinding.btnAuthSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling TimeCount.onFinish directly cancels the timer and clears the field, so
                // no later tick overwrites the "0" set below.
                if (timeCount != null) {
                    timeCount.onFinish();
                }
                viewDataBinding.txtCount.setText("0");

                // Of the listener's callbacks, only authCodeBtnClick has a body. Every other
                // override is empty.
                DialogUtil.getSingleton().getCodeDialog(AuthCodeActivity.this, "完成注冊", getString(R.string.reg_com_finish),
                        null, new IBtnClickListener() {

                            @Override
                            public void authCodeBtnClick() {
                                showLoading();
                                // A push token not cached yet is waited for, so that the login
                                // carries it.
                                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("fcm_token"))) {
                                    // Login starts when registration completes, whether or not it
                                    // succeeded. It runs only if viewModel.isUiAttach() is true at
                                    // that moment.
                                    FunctionUtils.registerFcmToken().addOnCompleteListener(task -> {
                                        if (viewModel.isUiAttach()) {
                                            viewModel.initModel();
                                        }
                                    });
                                } else {
                                    viewModel.initModel();
                                }
                            }

                            @Override
                            public void speContactService() {

                            }

                            @Override
                            public void cancelCallCar() {

                            }

                            @Override
                            public void comContactUrgeCar(int position) {

                            }

                            @Override
                            public void convenientCallCar(SettingResponse.DataDTO data) {

                            }

                            @Override
                            public void appointSuccess() {

                            }

                            @Override
                            public void applyBill(String billNo) {

                            }

                            @Override
                            public void lostThingNote(String note) {

                            }

                            @Override
                            public void comContactService() {

                            }

                            @Override
                            public void addCommonAddress() {

                            }

                            @Override
                            public void confirmChooseCommonAddress(AddressBean addressBean) {

                            }

                            @Override
                            public void driverRating(DriverRateRequest rateRequest) {

                            }

                            @Override
                            public void logoutConfirm() {

                            }

                            @Override
                            public void addBlackDriver() {

                            }

                            @Override
                            public void carTrackRecord() {

                            }

                            @Override
                            public void addHomeAddress() {

                            }

                            @Override
                            public void onDialogClose() {

                            }
                        });
            }
        });
        // Resend puts the loading layer back and asks again. The success callback then replaces
        // any running timer.
        viewDataBinding.btnAuthRecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                viewModel.getConfirmCode();
            }
        });
    }

    @Override
    protected AuthCodeViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance for as long as the
        // activity's store lives, including across configuration changes.
        return new ViewModelProvider(this).get(AuthCodeViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getCodeSuccess(String confirmCode) {
        // Clears the loading layer shown by initView or the resend button.
        showContent();

        // The old timer is cancelled first so that two timers never both write to txtCount.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Runs for 200000 ms and ticks every 1000 ms, so the display counts down from about 200
        // seconds.
        timeCount = new TimeCount(200000, 1000);
        timeCount.start();
    }

    /**
     * 登录账号
     */
    @Override
    public LoginRequest getLoginRequest() {
        // With a cached token, the request is filled at once. Without one, Firebase is queried
        // asynchronously and this method returns the request before the reply arrives. The
        // listener later sets the token on that same request object.
        LoginRequest request = new LoginRequest();

        fcm_token = MMKV.defaultMMKV().decodeString("fcm_token");
        if (TextUtils.isEmpty(fcm_token)) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {

                @Override
                public void onComplete(Task<String> task) {
                    // On failure an empty string is cached, so the next call finds it empty and
                    // asks Firebase again.
                    if (!task.isSuccessful()) {
                        fcm_token = null;
                        MMKV.defaultMMKV().encode("fcm_token", "");
                    }

                    // Get FCM registration token
                    if (task.isSuccessful() && !task.getResult().isEmpty()) {
                        fcm_token = task.getResult();
                        MMKV.defaultMMKV().encode("fcm_token", fcm_token);
                    }

                    request.setFcm_token(fcm_token);
                    String fcm_msg = getString(R.string.msg_token_fmt, fcm_token);
                }
            });
        }else {
            request.setFcm_token(fcm_token);
        }

        // Both come from route extras and are null if the caller did not pass them.
        request.setAccount(account);
        request.setPassword(password);
        return request;
    }

    /**
     * 登入成功
     */
    @Override
    public void commonLoginSuccess(LoginResponse response) {
        showContent();
        ToastUtil.show(this, response.getMessage());
        // Stores the session token under "token", the key that other screens such as
        // BlackListActivity read. This assumes response.getData() is non-null.
        MMKV.defaultMMKV().encode("token", response.getData().getToken());
        MMKV.defaultMMKV().encode("loginFlag", "common");

        // For example, a null regCodeFlag sends loginFlag "common", while "reg" would be passed
        // through unchanged. This activity is not finished here.
        ARouter.getInstance().build("/main/home").withString("loginFlag", TextUtils.isEmpty(regCodeFlag) ? "common" : regCodeFlag).navigation(this);
    }

    @Override
    public void getTestCodeSuccess(String confirmCode) {
        showContent();

        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        timeCount = new TimeCount(200000, 1000);
        timeCount.start();
    }

    /**
     * 發送驗證碼
     */
    @Override
    public TestCodeRequest getTestCodeRequest() {
        // Only the account argument comes from this screen's state. The other four arguments are
        // fixed.
        return new TestCodeRequest("YOUR_ACCOUNT", "YOUR_PASSWORD", account, "sampleTest", 8);
    }

    @Override
    public void showFailure(String msg) {
        // Drops the loading layer so the buttons are usable again after an error.
        showContent();
        ToastUtil.show(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick writes to the binding after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so it can update the activity's txtCount and clear the activity's
     * timeCount field.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division shows whole seconds, so 12345 ms left displays "12".
            viewDataBinding.txtCount.setText(millisUntilFinished / 1000 + "");

        }

        @Override
        public void onFinish() {
            // Clearing the field lets the next code success or submit skip its cancel step. The
            // submit handler also calls this method directly.
            timeCount.cancel();
            timeCount = null;
        }

    }

}
