/*
 * Sends a tour car call with the bearer token and a TourCarRequest, and receives a
 * CarInstantResponse. The request runs on the io scheduler and the result is handled on the main
 * thread. The result goes to BaseModel through loadSuccess or loadFail. The sign-in-again error
 * clears stored login data and restarts at the login guide screen.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.TourCarRequest;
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
 * 旅遊叫車modal
 * 功能：打API發出叫車狀態
 **/
public class TourCallCarModel extends BaseModel {

    /**
     * Sent as "Bearer " + token; it is concatenated as given, with no null check.
     */
    private String token;
    /**
     * Body of the call; when null, load() sends nothing and no callback fires.
     */
    private TourCarRequest tourCarRequest;
    private Disposable disposable;
    private Context context;

    /**
     * 功能：初始化
     **/
    public TourCallCarModel(String token, TourCarRequest tourCarRequest, Context context) {
        this.token = token;
        this.tourCarRequest = tourCarRequest;
        this.context = context;
    }

    /**
     * 功能：發出旅遊叫車
     **/
    @Override
    protected void load() {
        // Only the request object is checked before sending, unlike the token checks in the other
        // models.
        if (tourCarRequest != null) {
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .carTour("Bearer " + token, tourCarRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CarInstantResponse>() {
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
                            // Reports the raw message, then resets the session when it matches the
                            // sign-in-again text exactly.
                            loadFail(e.getMessage());
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token",  "");
                                MMKV.defaultMMKV().encode("loginFlag",  "");
                                MMKV.defaultMMKV().encode("isLogin",  false);
                                MMKV.defaultMMKV().encode("fcm_token",  "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent goLogin = new Intent(context, RegLoginGuideActivity.class);
                                goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // With NEW_TASK and CLEAR_TASK set, the login guide screen becomes
                                // the only screen in a fresh task.
                                context.startActivity(goLogin);
                            }
                        }

                        @Override
                        public void onSuccess(CarInstantResponse apiResponse) {
                            // For example, code 500 gives "目前維護中，請稍候使用", code 0 passes the
                            // response to loadSuccess, and any other code forwards the server's
                            // message.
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

    @Override
    public void cancel() {
        // Base cleanup runs first, then the car-call subscription is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
