/*
 * Serves three member requests that share one token and Context. load fetches the profile,
 * modifyComMemInfo sends a MemInfoModifyRequest through modifyMemInfoNotFile, and userLogout calls
 * the server logout. All three report through the same BaseModel loadSuccess and loadFail. A
 * listener must tell them apart by response type (MemProfileResponse, MemInfoModifyResponse or
 * ComRegisterResponse) or by the message prefix. Each request keeps its own Disposable, and cancel
 * disposes all three. A successful logout here only reaches loadSuccess, and local MMKV login
 * state is cleared only on the error path below that matches one fixed message.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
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

public class MemInfoComModel extends BaseModel {

    private String token;
    private Context context;
    /**
     * disposable belongs to load, disposable1 to modifyComMemInfo and disposable2 to userLogout;
     * each stays null until its request starts.
     */
    private Disposable disposable, disposable1, disposable2;
    /**
     * Set only by the three-argument constructor; when it is null, modifyComMemInfo sends nothing.
     */
    private MemInfoModifyRequest memInfoModifyRequest;

    public MemInfoComModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    /**
     * Used when a profile update will be sent; the two-argument form supports only load and
     * userLogout.
     */
    public MemInfoComModel(String token, Context context, MemInfoModifyRequest memInfoModifyRequest) {
        this.token = token;
        this.context = context;
        this.memInfoModifyRequest = memInfoModifyRequest;
    }

    @Override
    protected void load() {
        // Only null is rejected here, so an empty token is still sent as "Bearer ".
        if (token != null) {
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.service.example/api/")).build()
                    .create(ApiManager.class).getMemInfo("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<MemProfileResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The raw error message is reported without a prefix, unlike the
                            // non-maintenance failures below.
                            loadFail(e.getMessage());
                            // Session ended by the server: clear the stored login state and return to the login guide
                            if (e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")) {
                                // Session keys are overwritten with empty values or false, and
                                // MmkvHelper.emptyCallCarBean is called before navigating.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK permits launching from a non-Activity context, and
                                // CLEAR_TASK removes the screens of the ended session from the
                                // back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(MemProfileResponse memProfileResponse) {
                            // Only code 0 is treated as success.
                            if (memProfileResponse.getCode() == 0) {
                                loadSuccess(memProfileResponse);
                            } else {
                                if (memProfileResponse.getCode() == 500 || memProfileResponse.getCode() == 502) {
                                    loadFail("\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
                                } else {
                                    loadFail("\u500b\u4eba\u8cc7\u6599\u7372\u53d6\uff1a" + memProfileResponse.getMessage());
                                }

                            }

                        }
                    }));
        }

    }

    @Override
    public void cancel() {
        // The base cancel runs first, then all three subscriptions are disposed whether or not
        // each request was ever started.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
    }

    /**
     * Only the request object is checked; the token is not, so a null token becomes the header
     * "Bearer null" through string concatenation.
     */
    public void modifyComMemInfo() {
        if (memInfoModifyRequest != null) {
            disposable1 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.service.example/api/")).build()
                    .create(ApiManager.class).modifyMemInfoNotFile("Bearer " + token, memInfoModifyRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<MemInfoModifyResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Update errors are reported with the raw message and no prefix.
                            loadFail(e.getMessage());
                            // Session ended by the server: clear the stored login state and return to the login guide
                            if (e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")) {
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
                        public void onSuccess(MemInfoModifyResponse memInfoModifyResponse) {
                            // Code 0 passes the whole MemInfoModifyResponse to loadSuccess.
                            if (memInfoModifyResponse.getCode() == 0) {
                                loadSuccess(memInfoModifyResponse);
                            } else {
                                if (memInfoModifyResponse.getCode() == 500 || memInfoModifyResponse.getCode() == 502) {
                                    // 500 and 502 map to the unprefixed maintenance text, while
                                    // other codes get the update prefix and the server message.
                                    loadFail("\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
                                } else {
                                    loadFail("\u500b\u4eba\u8cc7\u6599\u66f4\u65b0\uff1a" + memInfoModifyResponse.getMessage());
                                }

                            }
                        }
                    }));
        }
    }

    /**
     * Sends nothing when the token is null; on success it only calls loadSuccess, leaving token,
     * isLogin and the other MMKV keys for the caller to handle.
     */
    public void userLogout() {
        if (token != null) {
            disposable2 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.service.example/api/")).build()
                    .create(ApiManager.class).userLogout("Bearer " + token)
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
                            // Logout errors carry their own fixed prefix ahead of the exception
                            // message.
                            loadFail("\u9000\u51fa\u767b\u9304\u5931\u6557\uff1a" + e.getMessage());
                            // Session ended by the server: clear the stored login state and return to the login guide
                            if (e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")) {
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
                        public void onSuccess(ComRegisterResponse comRegisterResponse) {
                            if (comRegisterResponse.getCode() == 0) {
                                // A ComRegisterResponse with code 0 is the only outcome that
                                // reaches loadSuccess.
                                loadSuccess(comRegisterResponse);
                            } else {
                                if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                                    // Unlike load and modifyComMemInfo, the logout path adds its
                                    // prefix to the maintenance text too.
                                    loadFail("\u9000\u51fa\u767b\u9304\u5931\u6557\uff1a" + "\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
                                } else {
                                    loadFail("\u9000\u51fa\u767b\u9304\u5931\u6557\uff1a" + comRegisterResponse.getMessage());
                                }

                            }
                        }
                    }));
        }
    }
}
