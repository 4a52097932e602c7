/*
 * Loads the user's payment notifications and deletes a single one, both through authenticated
 * EasyHttp/Retrofit calls. Each request passes a full URL built from the MMKV apiUrl value plus a
 * relative path. The work runs on io threads and the callbacks run on the main thread. Responses
 * are mapped by code to loadSuccess or loadFail. The constructor decides what can run: announceId,
 * which the delete needs, is set only by the three-argument form. A server re-login message clears
 * the saved session and restarts at RegLoginGuideActivity. cancel() disposes the last stored
 * subscription.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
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

public class ApplyNotifyModel extends BaseModel {

    private String token;
    private Context context;
    /**
     * Set only by the three-argument constructor; while it is null or empty, deleteOnePayNotify()
     * does nothing.
     */
    private String announceId;
    /**
     * Overwritten by each request, so cancel() reaches only the latest one.
     */
    private Disposable disposable;

    /**
     * Listing-only constructor: announceId stays null, so only load() can send a request.
     */
    public ApplyNotifyModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    //刪除通知的時候
    public ApplyNotifyModel(String token, Context context, String announceId) {
        this.token = token;
        this.context = context;
        this.announceId = announceId;
    }


    @Override
    protected void load() {
        // TextUtils.isEmpty rejects both a null and an empty token, so neither sends a request.
        if (!TextUtils.isEmpty(token)) {
            // The base URL and the request URL each read apiUrl separately; both use the same key
            // and the same default.
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .getUserAnnounce("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/") + "user/msg/list?type=pay")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<UserAnnounceResponse>(context, new CallBack<UserAnnounceResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported first; the re-login check then compares the
                            // same raw message.
                            loadFail(e.getMessage());
                            // Only an exact match of the server's re-login text clears the session
                            // keys and the call-car bean.
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK allows starting from a non-Activity context; CLEAR_TASK
                                // empties the back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onSuccess(UserAnnounceResponse data) {
                            // 0 means success; 500 or 502 gives a fixed maintenance message; any
                            // other code passes on the server's message.
                            if (data.getCode() == 0) {
                                loadSuccess(data);
                            }else if(data.getCode()==500||data.getCode()==502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(data.getMessage());
                            }
                        }
                    }));
        }

    }

    public void deleteOnePayNotify() {
        // Both the token and announceId must be non-empty, so an instance built with the
        // two-argument constructor never deletes anything.
        if (!TextUtils.isEmpty(token)&&!TextUtils.isEmpty(announceId)) {
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .deleteOneAnnounce("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/") + "user/msg/delete/" + announceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());
                            // Same re-login handling as the listing request.
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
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

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onSuccess(ComRegisterResponse data) {
                            // On success a ComRegisterResponse goes through the same loadSuccess
                            // as the announcement list, so a listener may receive either type.
                            if (data.getCode() == 0) {
                                loadSuccess(data);
                            }else if(data.getCode()==500||data.getCode()==502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(data.getMessage());
                            }
                        }
                    }));
        }

    }



    @Override
    public void cancel() {
        // The base cleanup runs first, then the last stored subscription is cancelled.
        super.cancel();
        //取消訂閱
        EasyHttp.cancelSubscription(disposable);
    }
}
