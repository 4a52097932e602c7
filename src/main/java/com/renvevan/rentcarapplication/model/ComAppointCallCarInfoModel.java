/*
 * Sends a CarBookRequest to the carBooked endpoint with the user's Bearer token and reports the
 * result through BaseModel's loadSuccess or loadFail. The call runs on the io scheduler and
 * delivers its callbacks on the main thread. A response code of 0 passes the CarInstantResponse
 * on, 500 or 502 give the maintenance message, and other codes give the server message. cancel
 * disposes the pending subscription.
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

public class ComAppointCallCarInfoModel extends BaseModel {
    private CarBookRequest carBookRequest;
    private Context context;
    private Disposable disposable;
    private String token;

    public ComAppointCallCarInfoModel(String token, CarBookRequest carBookRequest, Context context){
        this.token = token;
        this.carBookRequest = carBookRequest;
        this.context = context;
    }

    @Override
    protected void load() {
        // A null request means nothing is sent and no result is reported.
        if (carBookRequest != null){
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.app-server.example/api/"))
                    .build().create(ApiManager.class).carBooked("Bearer " + token, carBookRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<CarInstantResponse>(context, new CallBack<CarInstantResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported first, and then the message is checked for
                            // the session-ended case.
                            loadFail(e.getMessage());
                            // Session expired: clear stored login data and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                // The stored login state and cached call-car data are cleared so
                                // the next screen sees the user as logged out.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent =new Intent(context, RegLoginGuideActivity.class);
                                // These flags allow the start from a non-Activity Context and drop
                                // the old back stack, so Back cannot reach logged-in screens.
                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(CarInstantResponse carInstantResponse) {
                            // For example, code 502 yields the maintenance text, while any other
                            // nonzero code forwards the server's message.
                            if (carInstantResponse.getCode() == 0){
                                loadSuccess(carInstantResponse);
                            }else if (carInstantResponse.getCode() == 500 || carInstantResponse.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(carInstantResponse.getMessage());
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        // The base cancellation runs before the request's subscription is disposed.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
