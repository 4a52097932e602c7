/*
 * Serves the code-confirmation step with two independent requests. load() posts the login request
 * without any token and passes the LoginResponse to done() or the error to fail(). getCode() turns
 * the code request into a query-string URL and fires it. It ignores the reply body and reports
 * only a fixed success or failure string through loadSuccess or loadFail. Each method does nothing
 * when its request object is null, and both share the one disposable that cancel() stops.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.net.Uri;

import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.model.bean.TestCodeRequest;
import com.renvevan.rentcarapplication.view.base.BaseModel;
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

    /**
     * Either request may be null when the screen needs only the other call; the matching method
     * then does nothing.
     */
    public AuthCodeModel(LoginRequest loginRequest, Context context, TestCodeRequest testCodeRequest) {
        this.loginRequest = loginRequest;
        this.context = context;
        this.testCodeRequest = testCodeRequest;
    }

    @Override
    protected void load() {
        // Login goes out before any token exists, so no Authorization header is built.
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
                            fail(context, "", e);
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
        // Example: UID a, PW b, DA c, SM "hi there" and MT 1 build
        // testConfirmCode?UID=a&PW=b&DA=c&SM=hi%20there&MT=1. appendQueryParameter percent-encodes
        // each value, and MT is turned into text first.
        if (testCodeRequest != null) {
            // The gateway takes the fields as query parameters of a relative URL under apiUrl.
            String url = Uri.parse("testConfirmCode").buildUpon()
                    .appendQueryParameter("UID", testCodeRequest.getUID())
                    .appendQueryParameter("PW", testCodeRequest.getPW())
                    .appendQueryParameter("DA", testCodeRequest.getDA())
                    .appendQueryParameter("SM", testCodeRequest.getSM())
                    .appendQueryParameter("MT", String.valueOf(testCodeRequest.getMT()))
                    .build().toString();
            // The built string is passed whole as the request URL, so parameter order and encoding
            // come only from the builder above.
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
                            // The ApiException is dropped; the caller sees only the fixed failure
                            // string, not the reason.
                            loadFail("testCodeFail");
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // Any successful reply counts, whatever its body holds.
                            loadSuccess("testCodeSuccess");
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
