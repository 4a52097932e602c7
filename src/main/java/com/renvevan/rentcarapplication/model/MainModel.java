/*
 * Fetches the member profile via load and the drivers near a location via getNearDrivers, sharing
 * one token and Context. Both requests report through the same loadSuccess and loadFail. A
 * listener can tell them apart by the response type on success (MemProfileResponse or
 * NearDriversResponse), or by the fixed label prefixed to every failure message from each request.
 * getNearDrivers must be called separately, because load never triggers it. cancel disposes
 * whichever of the two requests were started.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.NearDriversResponse;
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

public class MainModel extends BaseModel {

    /**
     * Sent as an Authorization-style value built as "Bearer " + token; for a token "abc" the value
     * is "Bearer abc".
     */
    private String token;
    private Context context;
    /**
     * Separate disposables let the profile and driver requests overlap and still each be
     * cancelled.
     */
    private Disposable disposable, disposableNearDriver;
    /**
     * Set only by the three-argument constructor; while it is null, getNearDrivers sends nothing.
     */
    private LatLng latLng;

    public MainModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    /**
     * Needed when getNearDrivers will be used, since only this constructor supplies the location.
     */
    public MainModel(String token, Context context, LatLng latLng) {
        this.token = token;
        this.context = context;
        this.latLng = latLng;
    }

    @Override
    protected void load() {
        // TextUtils.isEmpty rejects both null and "", whereas getNearDrivers checks the token only
        // for null.
        if (!TextUtils.isEmpty(token)) {
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.service.example/api/")).build()
                    .create(ApiManager.class).getMemInfo("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context,new CallBack<MemProfileResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Every profile failure carries the same fixed prefix, so a shared
                            // listener can separate it from driver failures.
                            loadFail("\u500b\u4eba\u8cc7\u8a0a\uff1a" + e.getMessage());
                            // Session ended by the server: clear the stored login state and return to the login guide
                            if(e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")){
                                // The session keys are overwritten with empty values or false
                                // rather than removed.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin",false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK permits starting from a non-Activity context, and
                                // CLEAR_TASK discards the current back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(MemProfileResponse memProfileResponse) {
                            // Only code 0 reaches loadSuccess; any other code is turned into a
                            // prefixed failure.
                            if(memProfileResponse.getCode()==0){
                                loadSuccess(memProfileResponse);
                            }else {
                                if(memProfileResponse.getCode()==500||memProfileResponse.getCode()==502){
                                    // For 500 and 502, the maintenance text replaces the server
                                    // message but keeps the profile prefix.
                                    loadFail("\u500b\u4eba\u8cc7\u8a0a\uff1a" + "\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
                                }else{
                                    loadFail("\u500b\u4eba\u8cc7\u8a0a\uff1a" + memProfileResponse.getMessage());
                                }
                            }
                        }
                    }));
        }

    }

    /**
     * Runs independently of load; both the token and the location must be non-null or the method
     * returns without any callback.
     */
    public void getNearDrivers() {
        if (token != null && latLng != null) {
            disposableNearDriver = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.service.example/api/")).build()
                    .create(ApiManager.class).getNearDrivers("Bearer " + token, latLng.latitude, latLng.longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context,new CallBack<NearDriversResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Driver failures use their own fixed prefix, distinct from the
                            // profile prefix used in load.
                            loadFail("\u9644\u8fd1\u53f8\u6a5f\uff1a" + e.getMessage());
                            // Session ended by the server: clear the stored login state and return to the login guide
                            if(e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin",false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(NearDriversResponse nearDriversResponse) {
                            // As with the profile, only code 0 counts as success.
                            if(nearDriversResponse.getCode()==0){
                                loadSuccess(nearDriversResponse);
                            }else {
                                if(nearDriversResponse.getCode()==500||nearDriversResponse.getCode()==502) {
                                    // Codes 500 and 502 get the maintenance text with the driver
                                    // prefix; other codes keep the server message.
                                    loadFail("\u9644\u8fd1\u53f8\u6a5f\uff1a" + "\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
                                }else{
                                    loadFail("\u9644\u8fd1\u53f8\u6a5f\uff1a" + nearDriversResponse.getMessage());
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        // Both subscriptions are passed on cancel, including one that was never started and is
        // therefore still null.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableNearDriver);
    }
}
