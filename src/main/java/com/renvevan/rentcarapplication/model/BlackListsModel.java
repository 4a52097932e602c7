/*
 * Fetches the user's blacklist and deletes one blacklisted driver through the API, and reports
 * each outcome through BaseModel's loadSuccess or loadFail. load issues the fetch, while
 * deleteBlackListDriver issues the delete and works only when the three-argument constructor has
 * set driverId. Both requests read the base URL from the default MMKV store at call time, run on
 * the io scheduler and deliver callbacks on the Android main thread. Each request keeps its
 * Disposable in its own field so that cancel can stop whichever one is pending.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.BlackListResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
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

public class BlackListsModel extends BaseModel {
    /**
     * Subscription of the fetch started by load; it stays null until load runs with a token.
     */
    private Disposable disposable;
    /**
     * Subscription of the delete request; it stays null until deleteBlackListDriver actually sends
     * one.
     */
    private Disposable disposable1;
    private String token;
    private Context context;
    /**
     * Driver to remove from the blacklist. It stays 0 with the two-argument constructor, and 0
     * makes deleteBlackListDriver do nothing.
     */
    private int driverId;

    /**
     * Constructor for fetching only, so driverId keeps its default of 0.
     */
    public BlackListsModel(String token, Context context){
        this.token = token;
        this.context = context;
    }

    public BlackListsModel(String token, Context context, int driverId){
        this.token = token;
        this.context = context;
        this.driverId = driverId;
    }

    @Override
    protected void load() {
        // Without a token no request is built, and neither loadSuccess nor loadFail is called, so
        // the caller receives no result at all.
        if (token != null){
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.app-server.example/api/"))
                    .build().create(ApiManager.class)
                    .getBlackLists("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<BlackListResponse>(context, new CallBack<BlackListResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported first, so the listener sees the error
                            // message even when the branch below also leaves the current screen.
                            loadFail(e.getMessage());
                            // Session expired: clear stored login data and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                // The token and login flags are blanked so later reads treat the
                                // user as logged out, and the cached call-car data is emptied with
                                // them.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent =new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK lets the activity start from a Context that may not be
                                // an Activity. CLEAR_TASK drops the existing back stack so Back
                                // cannot return to screens that needed the old token.
                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(BlackListResponse blackListResponse) {
                            // Code 0 hands the whole BlackListResponse to the listener. Code 500
                            // or 502 replaces the server text with the fixed maintenance message.
                            // Any other code, for example 404, falls to the else branch and
                            // forwards getMessage().
                            if (blackListResponse.getCode() == 0){
                                loadSuccess(blackListResponse);
                            }else if (blackListResponse.getCode() == 500 || blackListResponse.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(blackListResponse.getMessage());
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Both subscriptions are cancelled here, whichever of the two requests was actually
        // started.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    public void deleteBlackListDriver(){
        // A driverId of 0 means no driver was given, so the call is skipped and nothing is
        // reported.
        if (token != null && driverId != 0){
            // The delete sends a full URL built from the same base URL plus user/blacklists/ and
            // the id, alongside the Bearer header; for example, driverId 42 gives the base URL
            // followed by user/blacklists/42.
            disposable1 = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.app-server.example/api/"))
                    .build().create(ApiManager.class)
                    .deleteBlackList("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl", "https://www.app-server.example/api/")+"user/blacklists/" + driverId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());
                            // Session expired: clear stored login data and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent =new Intent(context, RegLoginGuideActivity.class);
                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse comRegisterResponse) {
                            if (comRegisterResponse.getCode() == 0){
                                // On success the listener receives a fixed confirmation string
                                // rather than the response object, unlike load, which passes the
                                // BlackListResponse.
                                loadSuccess("取消黑名單成功");
                            }else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(comRegisterResponse.getMessage());
                            }
                        }
                    }));
        }
    }
}
