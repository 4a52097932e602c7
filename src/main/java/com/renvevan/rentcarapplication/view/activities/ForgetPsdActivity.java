/*
 * Runs a password reset screen in two network steps. Tapping the get-code button checks the
 * account field and posts it through a custom EasyHttp client. On success it starts a countdown
 * that relabels the button and blocks repeat requests until the countdown ends. Tapping submit
 * runs the same account check plus code and password checks in getResetPsdRequest, and only a
 * complete form starts the view model. One server reply opens a dialog whose button places a phone
 * call, gated by the CALL_PHONE permission through EasyPermissions.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityForgetPsdBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.PhoneCodeRequest;
import com.renvevan.rentcarapplication.model.bean.ResetPsdRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IForgetPsdView;
import com.renvevan.rentcarapplication.viewmodel.ForgetPsdViewModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/main/ForgetPsd")
public class ForgetPsdActivity extends MvvmBaseActivity<ActivityForgetPsdBinding, ForgetPsdViewModel> implements IForgetPsdView, EasyPermissions.PermissionCallbacks {

    private final int PERMISSION_CALL_CODE = 5;
    /**
     * Holds only the latest get-code subscription, which onDestroy cancels.
     */
    private Disposable disposable;
    String[] paramCall = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * With CALL_PHONE held this calls the fixed service number at once. Otherwise it asks for the
     * permission with the rationale text, and EasyPermissions runs this method again through the
     * annotation once that request is granted.
     */
    @AfterPermissionGranted(PERMISSION_CALL_CODE)
    private void checkCallPerm() {
        if (EasyPermissions.hasPermissions(this, paramCall)) //已有權限
        {
            // ACTION_CALL dials without the dialer asking the user first, which is why it sits
            // behind the permission check.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "0400000000");
            intent.setData(data);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需撥打電話權限", PERMISSION_CALL_CODE, paramCall);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //实施适配
        ScreenAutoAdapter.match(ForgetPsdActivity.this, 360);
        super.onCreate(savedInstanceState);

        // White status and navigation bars with fitsSystemWindows keep content out from under the
        // bars, and autoDarkModeEnable lets the bar icons stay visible on the light colour.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        //注入
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * The running countdown, or null when none runs. It is cleared before a restart, in onFinish
     * and in onDestroy, so at most one timer writes the button label.
     */
    private CountDownTimer timeCount = null;

    private void initView() {
        viewDataBinding.btnFgtpsdSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getResetPsdRequest shows its own toast for the first invalid field and returns
                // null, so an incomplete form never reaches the loading state.
                if (getResetPsdRequest() == null) {
                    return;
                }
                // The loading overlay is tied to the root view before it is shown; showFailure and
                // psdMofidySuccess both call showContent to remove it.
                setLoadSir((viewDataBinding.getRoot()));
                showLoading();
                // Starts the reset in the view model, and this activity, as its IForgetPsdView,
                // supplies the form through getResetPsdRequest.
                viewModel.initModel();
            }
        });

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDataBinding.btnFgtpsdGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as state. During a countdown it reads like "173s", so
                // only the idle label passes this check and no second code request can start until
                // the timer finishes.
                String buttonText = viewDataBinding.btnFgtpsdGetcode.getText().toString().trim();
                if (buttonText.equals("獲取驗證碼")) {
                    getPhoneCode();
                }
            }
        });
    }

    private void getPhoneCode() {
        // These are the same account rules as in getResetPsdRequest. After trimming, empty input
        // or anything under six characters is rejected with a toast before any request, e.g.
        // "12345" stops here while "123456" goes on.
        String account = viewDataBinding.edtFgtpsdAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, "請輸入手機號碼");
            return;
        } else if (account.length() < 6) {
            ToastUtil.show(this, "請輸入正確的手機號碼");
            return;
        }

        setLoadSir((viewDataBinding.getRoot()));
        showLoading();
        // Turns off EasyHttp debug logging for this tag.
        EasyHttp.getInstance().debug("getPhoneCode", false);

        // A fresh client is built for each request, with its base URL read from the MMKV key
        // apiUrl and a fixed default when the key is absent. The call runs on the io scheduler and
        // delivers to the main thread, so the callbacks below can touch views directly.
        disposable = EasyHttp.custom()
                .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.rental-tw.example/api/"))
                .build()
                .create(ApiManager.class)
                .getPhoneCode(new PhoneCodeRequest(account))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(ForgetPsdActivity.this, new CallBack<ComRegisterResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any ApiException ends loading and shows the generic failure toast.
                        showContent();
                        ToastUtil.show(ForgetPsdActivity.this, "驗證碼獲取失敗");
                    }

                    @Override
                    public void onSuccess(ComRegisterResponse phoneCheckAgainResponse) {

                        showContent();
                        // Code 0 means the code was sent. Other replies are told apart by their
                        // exact message text, so different wording from the server falls through
                        // to the generic toast carrying that message.
                        if (phoneCheckAgainResponse.getCode() == 0) {
                            ToastUtil.show(ForgetPsdActivity.this, "驗證碼已發送");
                            showContent();

                            // Any running countdown is cancelled first so two timers never write
                            // the button label at once.
                            if (timeCount != null) {
                                timeCount.cancel();
                                timeCount = null;
                            }
                            // 200000 ms counted in 1000 ms steps, so the label runs down from
                            // about 200s to 1s before onFinish restores the idle text.
                            timeCount = new TimeCount(200000, 1000);
                            timeCount.start();
                        } else if (phoneCheckAgainResponse.getMessage().equals("特約商戶請聯繫客服協助重置密碼")) {
                            DialogUtil.getSingleton().cancelAllDialog();
                            // Accounts of this kind cannot reset here. Of all the
                            // IBtnClickListener callbacks, only authCodeBtnClick does anything: it
                            // leads to checkCallPerm, and every other callback is left empty.
                            DialogUtil.getSingleton().getCodeDialog(ForgetPsdActivity.this, "忘記密碼", "特約商戶請聯繫客服協助重置密碼。", "聯絡客服", new IBtnClickListener() {

                                @Override
                                public void onDialogClose() {

                                }

                                @Override
                                public void authCodeBtnClick() {
                                    checkCallPerm();
                                }

                                @Override
                                public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                                }

                                @Override
                                public void addHomeAddress() {

                                }

                                @Override
                                public void addCommonAddress() {

                                }

                                @Override
                                public void confirmChooseCommonAddress(AddressBean addressBean) {

                                }

                                @Override
                                public void comContactService() {

                                }

                                @Override
                                public void speContactService() {

                                }

                                @Override
                                public void appointSuccess() {

                                }

                                @Override
                                public void cancelCallCar() {

                                }

                                @Override
                                public void lostThingNote(String statusCode) {

                                }

                                @Override
                                public void carTrackRecord() {

                                }

                                @Override
                                public void comContactUrgeCar(int urgeCarTime) {

                                }

                                @Override
                                public void applyBill(String statusCode) {

                                }

                                @Override
                                public void logoutConfirm() {

                                }

                                @Override
                                public void driverRating(DriverRateRequest driverRateRequest) {

                                }

                                @Override
                                public void addBlackDriver() {

                                }
                            });
                        } else if (phoneCheckAgainResponse.getMessage().equals("phone is required")) {
                            ToastUtil.show(ForgetPsdActivity.this, "此號碼不存在，請輸入正確的聯繫方式。");
                        } else {
                            // Any other reply shows the failure text followed by the server's own
                            // message.
                            ToastUtil.show(ForgetPsdActivity.this, "驗證碼獲取失敗" + ":" + phoneCheckAgainResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Countdown that drives the get-code button label. As an inner class it writes through the
     * activity's binding and clears the activity's timeCount field.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds left, truncated: 57400 ms shows "57s".
            viewDataBinding.btnFgtpsdGetcode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            viewDataBinding.btnFgtpsdGetcode.setText("獲取驗證碼");
            // timeCount here is the outer field, which still points to this timer; nulling it lets
            // the next successful request start a fresh one.
            timeCount.cancel();
            timeCount = null;
        }
    }


    @Override
    protected void onDestroy() {
        // The pending request and the timer are cancelled before super.onDestroy, so neither
        // callback updates this activity's views after it is gone.
        EasyHttp.cancelSubscription(disposable);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    @Override
    protected ForgetPsdViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes.
        return new ViewModelProvider(this).get(ForgetPsdViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showFailure(String msg) {
        showContent();
        // Server messages are matched exactly: "wrong verification_code" becomes a wrong-code
        // toast, "NullPointerException" asks the user to fetch a new code, and anything else is
        // shown as received.
        if (msg.equals("wrong verification_code")) {
            ToastUtil.show(ForgetPsdActivity.this, "驗證碼錯誤");
        } else if (msg.equals("NullPointerException")) {
            ToastUtil.show(ForgetPsdActivity.this, "請重新獲取驗證碼");
        } else {
            ToastUtil.show(ForgetPsdActivity.this, msg);
        }
    }

    @Override
    public void psdMofidySuccess(ComRegisterResponse comRegisterResponse) {
        showContent();
        // The dialog's button text argument is null here. The only active callback,
        // authCodeBtnClick, opens the login guide route and closes this screen.
        DialogUtil.getSingleton().getCodeDialog(ForgetPsdActivity.this, "變更密碼成功", getString(R.string.psd_modify_finish), null, new IBtnClickListener() {
            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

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
            public void comContactService() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void applyBill(String statusCode) {

            }

            @Override
            public void lostThingNote(String statusCode) {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {
                ARouter.getInstance().build("/main/regLoginGuide").navigation(ForgetPsdActivity.this);
                ForgetPsdActivity.this.finish();
            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }

            @Override
            public void comContactUrgeCar(int urgeCarTime) {

            }

            @Override
            public void addBlackDriver() {

            }
        });
    }

    @Override
    public Context getContext() {
        return ForgetPsdActivity.this;
    }

    @Override
    public ResetPsdRequest getResetPsdRequest() {
        // Checks run in form order and stop at the first failure, so each tap shows at most one
        // toast.
        String userID = viewDataBinding.edtFgtpsdAccount.getText().toString().trim();
        if (TextUtils.isEmpty(userID)) {
            ToastUtil.show(this, "請輸入手機號碼");
            return null;
        } else if (userID.length() < 6) {
            ToastUtil.show(this, "請輸入正確的手機號碼");
            return null;
        }
        String verification_code = viewDataBinding.edtFgtpsdPhonecode.getText().toString().trim();
        if (TextUtils.isEmpty(verification_code)) {
            ToastUtil.show(this, "請輸入驗證碼");
            return null;
        }
        String password = viewDataBinding.edtFgtpsdNewpsd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "請輸入新密碼");
            return null;
        }
        String passwordAgain = viewDataBinding.edtFgtpsdNewpsdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.show(this, "請確認密碼");
            return null;
        } else if (!password.equals(passwordAgain)) {
            ToastUtil.show(this, "兩次輸入密碼不一致");
            return null;
        }

        // The trimmed account goes into both the first and the third argument.
        return new ResetPsdRequest(userID, password, userID, verification_code);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The call itself is placed by checkCallPerm, which EasyPermissions runs again once the
        // CALL_PHONE request for this code has been granted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial tells the user that the call needs the permission.
        if (requestCode == PERMISSION_CALL_CODE) {
            ToastUtil.show(this, "需撥打電話權限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what fires onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method. Without it, no call
        // is placed after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
