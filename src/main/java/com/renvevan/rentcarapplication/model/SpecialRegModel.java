/*
 * Registers a special member without a token. When there is no file, the request object is sent as
 * is. When there is a file, the file is sent with each request field as its own multipart text
 * part. The result reaches BaseModel through loadSuccess or loadFail, and cancel() disposes the
 * one subscription.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.SpeRegisterRequest;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 特約會員註冊modal
 * 功能：打API註冊特約會員狀態
 **/
public class SpecialRegModel extends BaseModel {

    /**
     * Optional upload part; null selects speRegisterNoFile, which takes the whole request object.
     */
    private MultipartBody.Part file;
    /**
     * Payload for either endpoint; when null, load() sends nothing and reports nothing.
     */
    private SpeRegisterRequest speRegisterRequest;
    private Disposable disposable;
    /**
     * Needed to build the CallBackSubsciber for the request.
     */
    private Context context;

    /**
     * 功能：初始化
     **/
    public SpecialRegModel(MultipartBody.Part file, SpeRegisterRequest speRegisterRequest, Context context) {
        this.file = file;
        this.speRegisterRequest = speRegisterRequest;
        this.context = context;
    }

    /**
     * A null getter value therefore becomes a null argument to speRegister rather than an empty
     * text part.
     */
    private RequestBody toRequestBody(String value) {
        // Retrofit leaves a null part out, as it left out a null query parameter.
        if (value == null) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * 功能：取得註冊狀態
     **/
    @Override
    protected void load() {
        // Without a request object, no call is made and the caller gets no callback.
        if (speRegisterRequest != null) {
            Observable<ComRegisterResponse> observable = null;
            if (file == null) {
                // The base URL comes from the MMKV key "apiUrl", with a fallback, and is read
                // again on each load.
                observable = EasyHttp.custom()
                        .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                        .build()
                        .create(ApiManager.class)
                        .speRegisterNoFile(speRegisterRequest);
            } else {
                if (file != null) {
                    // The parts are passed by position, so their order must match the parameters
                    // of speRegister; reward and payment_method are turned into strings by
                    // concatenation, so they are never null.
                    observable = EasyHttp.custom()
                            .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                            .build()
                            .create(ApiManager.class)
                            .speRegister(file,
                                    toRequestBody(speRegisterRequest.getName()),
                                    toRequestBody(speRegisterRequest.getPhone()),
                                    toRequestBody(speRegisterRequest.getAlt_phone_1()),
                                    toRequestBody(speRegisterRequest.getAlt_phone_2()),
                                    toRequestBody(speRegisterRequest.getAddress()),
                                    toRequestBody("" + speRegisterRequest.getReward()),
                                    toRequestBody("" + speRegisterRequest.getPayment_method()),
                                    toRequestBody(speRegisterRequest.getPassword()),
                                    toRequestBody(speRegisterRequest.getPayment_account()),
                                    toRequestBody(speRegisterRequest.getContactor()),
                                    toRequestBody(speRegisterRequest.getContact_phone()));
                }
            }
            // Once the request check has passed, one branch has always assigned the observable.
            if (observable != null) {
                disposable = observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ComRegisterResponse>() {
                            // Start and completion need no work; only onSuccess and onError report
                            // back.
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(ApiException e) {
                                // Forwards the raw error message with no prefix; this call sends
                                // no token, and this error path leaves stored login data
                                // untouched.
                                loadFail(e.getMessage());
                            }

                            @Override
                            public void onSuccess(ComRegisterResponse apiResponse) {
                                // Code 0 passes the response to loadSuccess, 500 and 502 give
                                // "目前維護中，請稍候使用", and any other code forwards the server's message.
                                if (apiResponse.getCode() == 0) {
                                    loadSuccess(apiResponse);
                                } else if (apiResponse.getCode() == 500 || apiResponse.getCode() == 502) {
                                    loadFail("目前維護中，請稍候使用");
                                } else {
                                    loadFail(apiResponse.getMessage());
                                }
                            }
                        }));
            }
        }
    }

    @Override
    public void cancel() {
        // Base cleanup first, then the registration subscription is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
