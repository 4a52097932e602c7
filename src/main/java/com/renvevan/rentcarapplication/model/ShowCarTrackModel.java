/*
 * Loads the tracking record of one case, identified by cases_id, through EasyHttp and reports it
 * with loadSuccess or loadFail. The request URL is built from the stored apiUrl, the work runs on
 * the io scheduler, and callbacks arrive on the main thread. A specific server error message
 * triggers a forced logout that clears stored login state and opens the login guide screen. cancel
 * stops the single pending request.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CarTrackResponse;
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

public class ShowCarTrackModel extends BaseModel {

    private Disposable disposable;
    private String token;
    private Context context;
    /**
     * Case id placed in the request path; 0 is treated as no case and blocks the request.
     */
    private int cases_id;

    public ShowCarTrackModel(String token, int cases_id, Context context) {
        this.token = token;
        this.cases_id = cases_id;
        this.context = context;
    }

    @Override
    protected void load() {

        // The token is checked only for null, so an empty string still sends a request, while
        // cases_id 0 sends nothing and no callback fires.
        if (token != null && cases_id != 0) {

            // The URL is the stored apiUrl (or its default) plus cases/, the id and /tracking;
            // with cases_id 42 it ends in cases/42/tracking.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/"))
                    .build().create(ApiManager.class)
                    .getCarTrackRecord("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/") + "cases/" + cases_id + "/tracking")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CarTrackResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());

                            // Matching this exact message wipes token, loginFlag, isLogin,
                            // fcm_token and the saved call-car bean before leaving for the login
                            // guide; other errors stop after loadFail.
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent i = new Intent(context, RegLoginGuideActivity.class);
                                // The combined flags start the login guide in a fresh task with
                                // the old back stack cleared.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//開新的task
                                context.startActivity(i);

                            }
                        }

                        @Override
                        public void onSuccess(CarTrackResponse response) {

                            // Only code 0 delivers the tracking data; 500 and 502 become the fixed
                            // maintenance message and other codes forward the server's message.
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
     * Base cancel runs first, then the tracking request is cancelled.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
