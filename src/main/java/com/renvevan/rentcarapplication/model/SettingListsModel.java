/*
 * Fetches the user's settings list with the token prefixed by "Bearer ", on the io scheduler with
 * the result delivered on the main thread, and reports it through loadSuccess or loadFail
 * according to the response code. The single Disposable lets cancel stop the request. One specific
 * server error message is treated as a forced logout that wipes stored login state and opens the
 * login guide screen as a fresh task.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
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

public class SettingListsModel extends BaseModel {

    private Disposable disposable;
    private String token;
    private Context context;

    public SettingListsModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    @Override
    protected void load() {

        // A null or empty token means no request is made and no callback is ever called.
        if (!TextUtils.isEmpty(token)) {

            // Only the base URL comes from the stored apiUrl here; getSettingList receives no URL,
            // so its endpoint is whatever ApiManager declares relative to that base.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/"))
                    .build().create(ApiManager.class)
                    .getSettingList("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<SettingResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());

                            // An exact match of this message is the forced-logout case; any other
                            // error only reaches loadFail.
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent i = new Intent(context, RegLoginGuideActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes the current back stack
                                // so the login guide becomes the only screen.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//開新的task
                                context.startActivity(i);

                            }
                        }

                        @Override
                        public void onSuccess(SettingResponse response) {
                            // Code 0 hands the SettingResponse to loadSuccess; 500 or 502 yields
                            // the fixed maintenance message, and any other code forwards the
                            // server's message.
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
     * Base cancel runs before the pending settings request is cancelled.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
