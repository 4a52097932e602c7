/*
 * Registration form for a regular member account. The get-code button sends the trimmed phone
 * number to the SMS endpoint through a one-off EasyHttp client. On success it starts a 200-second
 * TimeCount that shows the seconds left on that same button, and the button's text doubles as its
 * enabled state, since taps act only while it reads the original label. Submit validates the form
 * through getComRegisterReq, shows loading and calls viewModel.initModel; the IComRegView
 * callbacks regSuccess and showFailure restore the content. onDestroy disposes the pending request
 * and cancels the timer.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityComRegisterBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterRequest;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.PhoneCodeRequest;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IComRegView;
import com.renvevan.rentcarapplication.viewmodel.ComRegViewModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/registerCommon")
public class RegisterComActivity extends MvvmBaseActivity<ActivityComRegisterBinding, ComRegViewModel> implements IComRegView {
    private String TAG = "ComRegisterActivity";
    private Disposable disposable;
    /**
     * Sex code sent with the request: 1 for male, which is also the value before any radio change,
     * and 2 for female.
     */
    private int membersSex = 1;
    private CountDownTimer timeCount = null;

    /**
     * Filled from the registerFlag extra by the ARouter.inject call in onCreate.
     */
    @Autowired(name = "registerFlag")
    public String regFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(this);
        // This label is the value the get-code listener compares against, and TimeCount.onFinish
        // restores it; all three strings must match or taps are ignored.
        viewDataBinding.btnRegcomGetcode.setText("獲取驗證碼");
        initView();
    }


    private void initView() {
        viewDataBinding.btnRegcomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Used here only as a validation gate: null means a field failed and a toast was
                // already shown; the built request is not kept.
                if (getComRegisterReq() != null) {
                    setLoadSir(viewDataBinding.getRoot());
                    showLoading();
                    viewModel.initModel();
                }
            }
        });

        viewDataBinding.rgComregSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radio buttons leave membersSex unchanged.
                int id = checkedId;
                if (id == R.id.rb_comreg_male) {
                    membersSex = 1;
                } else if (id == R.id.rb_comreg_female) {
                    membersSex = 2;
                }
            }
        });

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewDataBinding.btnRegcomGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a countdown the text reads like "57s", so taps do nothing until onFinish
                // puts the label back.
                if (viewDataBinding.btnRegcomGetcode.getText().toString().trim().equals("獲取驗證碼")) {
                    getPhoneCode();
                }
            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneCode() {
        String phoneNum = viewDataBinding.edtComregPhonenum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show(this, "請輸入手機號碼");
            return;
        }
        // Checked after trimming, e.g. "12345" is rejected and "123456" passes; no other format
        // check is made.
        if (phoneNum.length() < 6) {
            ToastUtil.show(this, "請輸入正確的手機號碼");
            return;
        }
        setLoadSir(viewDataBinding.getRoot());
        showLoading();
        EasyHttp.getInstance().debug("getPhoneCode", false);
        // The base URL comes from the MMKV key apiUrl, with a built-in default. Work runs on the
        // io scheduler and callbacks on the main thread, so they can touch views. The Disposable
        // is kept so onDestroy can cancel the request.
        disposable = EasyHttp.custom()
                .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/"))
                .build()
                .create(ApiManager.class)
                .getPhoneCode(new PhoneCodeRequest(phoneNum))
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(this, new CallBack<ComRegisterResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        showContent();
                        ToastUtil.show(RegisterComActivity.this, "驗證碼獲取失敗");

                    }

                    @Override
                    public void onSuccess(ComRegisterResponse response) {
                        showContent();
                        // Code 0 means the SMS was sent; any other code is reported from the
                        // response message.
                        if (response.getCode() == 0) {
                            ToastUtil.show(RegisterComActivity.this, "驗證碼已發送");

                            showContent();
                            // Cancels a timer that is still running, so two timers never write to
                            // the button.
                            if (timeCount != null) {
                                timeCount.cancel();
                                timeCount = null;
                            }
                            // 200000 ms in 1000 ms ticks gives about 200 seconds, with the button
                            // showing the whole seconds left.
                            timeCount = new TimeCount(200000, 1000);
                            timeCount.start();
                        } else {
                            // The server message "phone is required" becomes a number-not-found
                            // toast; other messages are appended to a generic failure text.
                            if (response.getMessage().equals("phone is required")) {
                                ToastUtil.show(RegisterComActivity.this, "此號碼不存在，請輸入正確的聯繫方式。");
                            } else {
                                ToastUtil.show(RegisterComActivity.this, "驗證碼獲取失敗:" + response.getMessage());

                            }
                        }
                    }

                }));
    }

    /**
     * 短信验证码计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 12900 ms left shows "12s".
            viewDataBinding.btnRegcomGetcode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restoring the label re-enables the get-code button through the text check in its
            // listener.
            viewDataBinding.btnRegcomGetcode.setText("獲取驗證碼");
            timeCount.cancel();
            // Clearing the field lets onDestroy and the next successful request skip cancelling a
            // finished timer.
            timeCount = null;
        }
    }

    @Override
    protected ComRegViewModel getViewModel() {
        return new ViewModelProvider(this).get(ComRegViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_register;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void regSuccess(String tokenStr) {
        // Ends the loading state started on submit.
        showContent();
        ToastUtil.show(this, "會員註冊成功");
        //跳轉到指定的註冊頁面
        ARouter.getInstance().build("/main/regLoginGuide").navigation(this);
        // Finishing after navigating means Back does not return to the filled-in form.
        finish();
    }

    /**
     * Checks the fields in order: name, phone, phone length, code, password, confirmation, then
     * match. It returns null after toasting the first failure. Address is optional and may be
     * empty.
     */
    @Override
    public ComRegisterRequest getComRegisterReq() {
        String membersName = viewDataBinding.edtComregName.getText().toString().trim();
        if (TextUtils.isEmpty(membersName)) {
            ToastUtil.show(this, "請輸入姓名");
            return null;
        }
        String phoneNum = viewDataBinding.edtComregPhonenum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show(this, "請輸入手機號碼");
            return null;

        }
        if (phoneNum.length() < 6) {
            ToastUtil.show(this, "手機號碼錯誤");
            return null;
        }

        String phonecode = viewDataBinding.edtComregPhonecode.getText().toString().trim();
        if (TextUtils.isEmpty(phonecode)) {
            ToastUtil.show(this, "請輸入驗證碼");
            return null;
        }
        String password = viewDataBinding.edtComregPsd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "請輸入登入密碼");
            return null;
        }
        String pwdConfirm = viewDataBinding.edtComregComfirmpsd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdConfirm)) {
            ToastUtil.show(this, "請確認密碼");
            return null;
        }
        // Both values are trimmed before comparing, so "abc " and "abc" count as equal.
        if (!password.equals(pwdConfirm)) {
            ToastUtil.show(this, "兩次輸入密碼不一致");
            return null;
        }
        String addressStr = viewDataBinding.edtComregAddress.getText().toString().trim();

        // membersSex holds the last radio selection, or 1 if none was made.
        ComRegisterRequest request = new ComRegisterRequest(membersName, phoneNum, phonecode, password, addressStr, membersSex);
        return request;
    }


    @Override
    public void showFailure(String errorMsg) {
        showContent();
        // Known server messages map to local toasts, and "NullPointerException" asks the user to
        // request a new code; anything else is shown as received.
        if (errorMsg.equals("wrong verification_code")) {
            ToastUtil.show(this, "驗證碼錯誤");
        } else if (errorMsg.equals("NullPointerException")) {
            ToastUtil.show(this, "請重新獲取驗證碼");

        } else {
            ToastUtil.show(this, errorMsg);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels the pending code request and the timer so neither callback updates views after
        // the activity is gone.
        EasyHttp.cancelSubscription(disposable);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
