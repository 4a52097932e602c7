/*
 * Registers a general member by posting the registration request to the API root stored in MMKV
 * under "apiUrl", or to a built-in default when that key is missing. Unlike the other models, it
 * builds its own EasyHttp client for this call instead of using api(). The outcome arrives on the
 * main thread: a response goes to done(), an error message goes straight to loadFail(), and
 * cancel() stops the stored subscription.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterRequest;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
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
 * 一般會員註冊modal
 * 功能：打API註冊一般會員
 **/
public class ComRegModel extends BaseModel {

    private ComRegisterRequest comRegisterRequest;
    private Disposable disposable;
    private Context context;

    /**
     * A null request makes load() do nothing.
     */
    public ComRegModel(ComRegisterRequest comRegisterRequest, Context context) {
        this.comRegisterRequest = comRegisterRequest;
        this.context = context;
    }

    @Override
    protected void load() {
        // Registration carries no Bearer token and, like special registration, no logout branch.
        if (comRegisterRequest != null) {
            // The base URL is read each time load() runs, so a changed apiUrl applies to the next
            // registration.
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .comRegister(comRegisterRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Only the exception's message reaches loadFail, with no label in
                            // front.
                            loadFail(e.getMessage());
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse apiResponse) {
                            done("", apiResponse.getCode(), apiResponse.getMessage(), apiResponse);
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
