package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.model.bean.TestCodeRequest;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Code screen model: load() logs in with the account, getCode() sends the SMS code through the
 * gateway. The code result is the String "testCodeSuccess" or, on any failure, "testCodeFail".
 */
public class AuthCodeModel extends BaseModel {

    private Context context;
    private LoginRequest loginRequest;
    private TestCodeRequest testCodeRequest;
    private Disposable disposable;

    public AuthCodeModel(LoginRequest loginRequest, Context context, TestCodeRequest testCodeRequest) {
        this.loginRequest = loginRequest;
        this.context = context;
        this.testCodeRequest = testCodeRequest;
    }

    @Override
    protected void load() {
        if (loginRequest != null) {
            disposable = api().userLogin(loginRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<LoginResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            fail("", e);
                        }

                        @Override
                        public void onSuccess(LoginResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
        }
    }

    //發送驗證碼
    public void getCode() {
        if (testCodeRequest != null) {
            // The gateway takes the fields as query parameters of a relative URL under apiUrl.
            String url = Uri.parse("testConfirmCode").buildUpon()
                    .appendQueryParameter("UID", testCodeRequest.getUID())
                    .appendQueryParameter("PW", testCodeRequest.getPW())
                    .appendQueryParameter("DA", testCodeRequest.getDA())
                    .appendQueryParameter("SM", testCodeRequest.getSM())
                    .appendQueryParameter("MT", String.valueOf(testCodeRequest.getMT()))
                    .build().toString();
            disposable = api().testConfirmCode(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<Object>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            loadFail("testCodeFail");
                        }

                        @Override
                        public void onSuccess(Object response) {
                            loadSuccess("testCodeSuccess");
                        }
                    }));
        }
    }

    private ApiManager api() {
        return EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class);
    }

    // Reports the failure; a session ended by the server also clears the stored login state and
    // returns to the login guide.
    private void fail(String prefix, ApiException e) {
        loadFail(prefix + e.getMessage());
        if (e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")) {
            MMKV.defaultMMKV().encode("token", "");
            MMKV.defaultMMKV().encode("loginFlag", "");
            MMKV.defaultMMKV().encode("isLogin", false);
            MMKV.defaultMMKV().encode("fcm_token", "");
            MmkvHelper.getInstance().emptyCallCarBean();
            Intent intent = new Intent(context, RegLoginGuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    // Code 0 is success; 500 and 502 mean maintenance; any other code shows the server message.
    private void done(String prefix, int code, String message, Object response) {
        if (code == 0) {
            loadSuccess(response);
        } else if (code == 500 || code == 502) {
            loadFail(prefix + "\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
        } else {
            loadFail(prefix + message);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
