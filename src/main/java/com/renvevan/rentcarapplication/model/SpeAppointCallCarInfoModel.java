/*
 * Submits a car booking, carBookRequest, together with the user's token and reports the
 * CarInstantResponse through loadSuccess or loadFail according to its code. The call runs on the
 * io scheduler with results on the main thread, against the base URL stored under apiUrl. A
 * specific server error message is handled as a forced logout that clears stored login state and
 * opens the login guide screen. cancel stops the single pending request.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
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

public class SpeAppointCallCarInfoModel extends BaseModel {

    private Disposable disposable;
    private String token;
    private Context context;
    private CarBookRequest carBookRequest;

    public SpeAppointCallCarInfoModel(String token, CarBookRequest carBookRequest, Context context) {
        this.token = token;
        this.carBookRequest = carBookRequest;
        this.context = context;
    }

    @Override
    protected void load() {

        // Only a null carBookRequest stops the call; the token is not checked here and is sent as
        // given.
        if (carBookRequest != null) {

            // carBooked receives the request object rather than a URL, so the endpoint is fixed by
            // ApiManager under the stored base.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/"))
                    .build().create(ApiManager.class)
                    .carBooked("Bearer " + token, carBookRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CarInstantResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());

                            // An exact match of this message clears the stored session and the
                            // saved call-car bean, then leaves for the login guide; other errors
                            // end after loadFail.
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent i = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK with CLEAR_TASK lets a non-Activity context start the
                                // screen and empties the back stack.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//開新的task
                                context.startActivity(i);

                            }
                        }

                        @Override
                        public void onSuccess(CarInstantResponse response) {
                            // Code 0 delivers the booking result; 500 and 502 give the fixed
                            // maintenance message and any other code forwards the server's
                            // message.
                            if (response.getCode() == 0) {
                                loadSuccess(response);
                            } else if (response.getCode() == 500 || response.getCode() == 502) {
                                loadFail("目前維護中，請稍候使用");
                            } else {
                                loadFail(response.getMessage());
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onStart() {

                        }
                    }));
        }

    }

    /**
     * Base cancel runs first, then the booking request is cancelled.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
