/*
 * Loads a ride record and sends four other authenticated requests (cancel a call, rate a driver,
 * report a lost item, add a driver to a blacklist), with one request per method. Each method
 * builds a fresh EasyHttp client whose base URL comes from the MMKV key apiUrl, or the built-in
 * default when that key is absent. Work runs on the io scheduler and results come back on the main
 * thread. Each result is reported through BaseModel's loadSuccess or loadFail. One Disposable per
 * request is kept so that cancel() can stop all five. A session-expired error also wipes the
 * stored login and restarts at RegLoginGuideActivity.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.AddBlackListRequest;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LostRequest;
import com.renvevan.rentcarapplication.model.bean.LostResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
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
 * Each constructor fills token, context and one call-specific field, and the method called later
 * must match it: type for load(), id for cancelCallCar(), DriverRateRequest for driverRating(),
 * LostRequest for lostSomething(), AddBlackListRequest for addBlackList().
 */
public class RecordInfoModel extends BaseModel {
    /**
     * Holds the subscription of load(); disposable1 to disposable4 hold those of cancelCallCar,
     * driverRating, lostSomething and addBlackList in that order.
     */
    private Disposable disposable;
    private Context context;
    private String token;
    private String type;
    /**
     * Stays 0 unless the int constructor is used, and a value of 0 makes cancelCallCar() send
     * nothing.
     */
    private int cases_id;
    private DriverRateRequest driverRateRequest;
    private LostRequest lostRequest;
    private AddBlackListRequest addBlackListRequest;
    private Disposable disposable1;
    private Disposable disposable2;
    private Disposable disposable3;
    private Disposable disposable4;

    /**
     * type is passed unchanged as the second argument of getRecordInfo in load().
     */
    public RecordInfoModel(String token, Context context, String type) {
        this.token = token;
        this.context = context;
        this.type = type;
    }

    public RecordInfoModel(String token, Context context, int id) {
        this.token = token;
        this.context = context;
        this.cases_id = id;
    }

    public RecordInfoModel(String token, Context context, DriverRateRequest request) {
        this.token = token;
        this.context = context;
        this.driverRateRequest = request;
    }

    public RecordInfoModel(String token, Context context, LostRequest request) {
        this.token = token;
        this.context = context;
        this.lostRequest = request;
    }

    public RecordInfoModel(String token, Context context, AddBlackListRequest request) {
        this.token = token;
        this.context = context;
        this.addBlackListRequest = request;
    }

    @Override
    protected void load() {
        // Without a token no request is made and neither loadSuccess nor loadFail is called, so
        // the caller gets no callback at all.
        if (token != null) {
            // The token is sent as a Bearer value, so a token abc becomes the header value Bearer
            // abc. Callbacks arrive on the main thread, which the handlers below rely on because
            // they start an Activity.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).getRecordInfo("Bearer " + token,type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<RecordResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported before the session check, so the listener
                            // gets the message even when the app then jumps to the login guide.
                            loadFail(e.getMessage());
                            // session no longer valid: clear login state and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                                // Only an exact match of the fixed server text above triggers this
                                // reset. The four keys are overwritten with empty values or false
                                // rather than removed, and the stored call-car bean is emptied as
                                // well.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK lets startActivity work from a non-Activity context.
                                // CLEAR_TASK drops the existing back stack so Back cannot return
                                // to screens of the old session.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(RecordResponse s) {
                            // Codes map to three outcomes. 0 passes the whole RecordResponse to
                            // loadSuccess. 500 or 502 give one fixed message whatever the server
                            // said. Any other code, for example 401, forwards the server's own
                            // message.
                            if (s.getCode() == 0) {
                                loadSuccess(s);
                            } else if (s.getCode() == 500 || s.getCode() == 502) {
                                loadFail("目前維護中，請稍候使用");
                            } else {
                                loadFail(s.getMessage());
                            }
                        }
                    }));
        }
    }

    public void cancelCallCar() {
        // Both a token and a non-zero case id are required. An instance built by any other
        // constructor leaves cases_id at 0 and skips the request silently.
        if (token != null && cases_id != 0) {
            // The endpoint receives a complete URL rather than a relative path: the same apiUrl
            // base with cases/, the id and /cancel appended. An id of 42 therefore yields the base
            // followed by cases/42/cancel.
            disposable1 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).cancelCallCar("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/") + "cases/" + cases_id + "/cancel")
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
                            // Same session-expiry handling as in load(): report first, then clear
                            // the stored login and restart at the guide screen.
                            loadFail(e.getMessage());
                            // session no longer valid: clear login state and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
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
                                // Success reports a fixed confirmation string, not the response
                                // object, so listeners of this call receive a String.
                                loadSuccess("取消叫車成功");
                            } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                                loadFail("目前維護中，請稍候使用");
                            } else {
                                // Other non-zero codes also produce fixed text, so the server's
                                // own message is not shown for this call.
                                loadFail("取消叫車失敗");
                            }
                        }
                    }));
        }
    }

    public void driverRating() {
        // driverRateRequest is null unless the DriverRateRequest constructor was used; only the
        // token is checked before sending it.
        if (token != null) {
            disposable2 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).driverRate("Bearer " + token, driverRateRequest)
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
                            loadFail(e.getMessage());
                            // session no longer valid: clear login state and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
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
                                // As in cancelCallCar, success and ordinary failure are reported
                                // as fixed strings rather than server data.
                                loadSuccess("司機評分成功");
                            } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                                loadFail("目前維護中，請稍候使用");
                            } else {
                                loadFail("司機評分失敗");
                            }
                        }
                    }));
        }
    }

    public void lostSomething() {
        if (token != null) {
            // Sends lostRequest as it is; only the LostRequest constructor fills this field.
            disposable3 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).msgLost("Bearer " + token, lostRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<LostResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Every message from this call carries the same fixed prefix, on
                            // transport errors as well as on non-zero codes.
                            loadFail("遺失物信息提交失敗：" + e.getMessage());
                            // session no longer valid: clear login state and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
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
                        public void onSuccess(LostResponse s) {
                            if (s.getCode() == 0) {
                                // A code of 0 hands the whole LostResponse to loadSuccess, unlike
                                // cancelCallCar and driverRating, which pass fixed strings.
                                loadSuccess(s);
                            } else if (s.getCode() == 500 || s.getCode() == 502) {
                                loadFail("遺失物信息提交失敗：目前維護中，請稍候使用");
                            } else {
                                loadFail("遺失物信息提交失敗：" + s.getMessage());
                            }
                        }
                    }));
        }
    }

    public void addBlackList() {
        // The guard is on the request only: it must exist and carry a non-zero driver id. A
        // driver_id of 0 sends nothing and triggers no callback. The token is not checked in this
        // method.
        if (addBlackListRequest != null) {
            if (addBlackListRequest.getDriver_id() != 0) {
                disposable4 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).addBlackList("Bearer " + token, addBlackListRequest)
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
                                // The prefix is applied before the session check, so the expiry
                                // text arrives prefixed to the listener while the exact-match test
                                // still uses the raw message.
                                loadFail("添加黑名單失敗：" + e.getMessage());
                                // session no longer valid: clear login state and return to the login guide
                                if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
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
                                    loadSuccess("添加黑名單成功");
                                } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                                    loadFail("添加黑名單失敗：目前維護中，請稍候使用");
                                } else {
                                    // Unlike cancelCallCar, a rejected request shows the server's
                                    // message after the fixed prefix.
                                    loadFail("添加黑名單失敗：" + comRegisterResponse.getMessage());
                                }
                            }
                        }));
            }
        }
    }

    @Override
    public void cancel() {
        // Base cancel runs first. Then each of the five subscriptions is cancelled in turn,
        // including those of methods this instance never called.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
        EasyHttp.cancelSubscription(disposable3);
        EasyHttp.cancelSubscription(disposable4);
    }
}
