/*
 * Talks to the ride service's REST API about one car-call case. It fetches the current status
 * list, toggles tracking, cancels a call or an offer, urges a car, places an instant call, answers
 * or drives a call, and rates a driver. The constructors set the token and context, plus at most
 * one request body or case id, so callers choose the constructor that matches the method they will
 * call. Every request builds a new EasyHttp client whose base URL is read from the "apiUrl" MMKV
 * key, runs on the io scheduler and delivers on the main thread. Response code 0 goes to
 * loadSuccess, 500 or 502 to a maintenance message, and any other code to the server's message
 * through loadFail. An error carrying the re-login message wipes the stored login data and
 * restarts at RegLoginGuideActivity, while the Disposable fields keep the subscriptions so cancel
 * can stop them.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CarCurStatusMulOfferResponse;
import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LostResponse;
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
 * Results reach the caller only through the inherited loadSuccess and loadFail. The payload is
 * either a whole response bean or a fixed success string, depending on the method.
 */
public class CarCurStatusModel extends BaseModel {

    /**
     * Serves two roles: it is the host handed to each CallBackSubsciber, and it starts
     * RegLoginGuideActivity on forced logout. The NEW_TASK flag added there lets that start work
     * even when this is not an Activity context.
     */
    private Context context;
    /**
     * Sent as "Bearer " + token on every call. load, trackCar, cancelCallCar, cancelOffer,
     * rushDriver and driverRating return early when it is null. callCar, answerCallCar and
     * driveCallCar check only their request body.
     */
    private String token;
    /**
     * Only the three-argument constructor with an int sets this; with any other constructor it
     * keeps the int default 0. load, trackCar, cancelCallCar and rushDriver return early only when
     * it equals -1.
     */
    private int cases_id;
    /**
     * Set only by its own constructor and sent unchanged by callCar, which returns early while it
     * is null.
     */
    private CarInstantRequest carInstantRequest;
    /**
     * Set only by its own constructor and sent unchanged by answerCallCar, which returns early
     * while it is null.
     */
    private AnswerCarRequest answerCarRequest;
    /**
     * Set only by its own constructor and sent unchanged by driveCallCar, which returns early
     * while it is null.
     */
    private DriveCarRequest driveCarRequest;
    /**
     * Set only by the constructor that takes context before the request. driverRating sends it
     * without a null check of its own.
     */
    private DriverRateRequest driverRateRequest;

    /**
     * Assigned by load, answerCallCar and driveCallCar, so it holds whichever of those three
     * subscribed last.
     */
    private Disposable disposable;
    /**
     * Assigned only by trackCar.
     */
    private Disposable disposable1;
    /**
     * Assigned by both cancelCallCar and cancelOffer, so it keeps the later of the two.
     */
    private Disposable disposable2;
    /**
     * Assigned only by rushDriver.
     */
    private Disposable disposable3;
    /**
     * Assigned only by callCar.
     */
    private Disposable disposable4;
    /**
     * Assigned only by driverRating; all six are stopped together in cancel.
     */
    private Disposable disposable5;


    /**
     * Sets no case id or request body. With this constructor the case-based methods use cases_id
     * 0, and the body-based methods return early except driverRating.
     */
    public CarCurStatusModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    /**
     * Use this with load, trackCar, cancelCallCar or rushDriver; these are the only methods that
     * build their request from cases_id.
     */
    public CarCurStatusModel(String token, Context context,int case_id) {
        this.token = token;
        this.context = context;
        this.cases_id = case_id;
    }

    /**
     * Pairs with callCar, the only method that reads carInstantRequest.
     */
    public CarCurStatusModel(String token, CarInstantRequest carInstantRequest, Context context) {
        this.token = token;
        this.carInstantRequest = carInstantRequest;
        this.context = context;
    }

    /**
     * Pairs with answerCallCar, the only method that reads answerCarRequest.
     */
    public CarCurStatusModel(String token, AnswerCarRequest answerCarRequest, Context context) {
        this.token = token;
        this.answerCarRequest = answerCarRequest;
        this.context = context;
    }

    /**
     * Pairs with driveCallCar, the only method that reads driveCarRequest.
     */
    public CarCurStatusModel(String token, DriveCarRequest driveCarRequest, Context context) {
        this.token = token;
        this.driveCarRequest = driveCarRequest;
        this.context = context;
    }

    /**
     * Pairs with driverRating. Context comes before the request here, unlike the other body
     * constructors.
     */
    public CarCurStatusModel(String token, Context context, DriverRateRequest driverRateRequest) {
        this.token = token;
        this.context = context;
        this.driverRateRequest = driverRateRequest;
    }

    /**
     * Fetches the status list for cases_id. On code 0 it hands the whole
     * CarCurStatusMulOfferResponse to loadSuccess instead of a message, so the caller reads offers
     * from the bean.
     */
    @Override
    protected void load() {

        // Skips the request when there is no token or the case id is -1; nothing is reported
        // through loadSuccess or loadFail in that case.
        if (token == null || cases_id == -1) {
            return;
        }

        // The base URL is read from MMKV twice with the same default: once for the client and once
        // to build the full URL passed to getCarCurStatusMulOffer. Example: with apiUrl "base/"
        // and cases_id 42, the URL is "base/cases/42/current-status-list". Changing apiUrl affects
        // the next call, not one already running.
        disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).getCarCurStatusMulOffer("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")+"cases/" + cases_id + "/current-status-list")
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<CarCurStatusMulOfferResponse>(context, new CallBack<CarCurStatusMulOfferResponse>() {

                    // No loading state is started here; the caller must handle any progress
                    // display itself.
                    @Override
                    public void onStart() {

                    }

                    // Left empty: success and failure are both reported from onSuccess and
                    // onError, so nothing extra runs when the stream ends.
                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    // Transport and parse failures arrive here as ApiException. The prefixed text
                    // is reported first, and the logout check runs after it.
                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("查詢車輛現況：" + e.getMessage());
                        // Forced logout is triggered only by an exact match with this server text,
                        // so any change in the server's wording means the stored session is no
                        // longer cleared.
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            // Blanks the token and loginFlag, sets isLogin to false and clears
                            // fcm_token. A later start-up therefore finds no session to resume.
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            // CLEAR_TASK takes effect only together with NEW_TASK. Together they
                            // drop every screen of the expired session, so Back cannot return to a
                            // screen that still holds the old token.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    // A delivered HTTP response can still be a business failure, so the code field
                    // decides the outcome, not the transport.
                    @Override
                    public void onSuccess(CarCurStatusMulOfferResponse stringCallBackResponse) {
                        //请求成功，服务器返回的数据

                        if (stringCallBackResponse.getCode() == 0) {
                            // Code 0 passes the response object itself, not a message string.
                            loadSuccess(stringCallBackResponse);
                        } else if (stringCallBackResponse.getCode() == 500 || stringCallBackResponse.getCode() == 502) {
                            // For 500 or 502 a fixed maintenance message is shown and the server's
                            // own message is ignored.
                            loadFail("查詢車輛現況：目前維護中，請稍候使用");
                        } else {
                            // Any other non-zero code shows the server message after the operation
                            // prefix.
                            loadFail("查詢車輛現況：" + stringCallBackResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Calls the toggle-tracking endpoint with no body and no on or off value, so the server alone
     * decides the new tracking state. Success reports a fixed string rather than the response.
     */
    public void trackCar(){
        // Same guard as load; a case id of -1 or a null token sends nothing.
        if (token == null || cases_id == -1) {
            return;
        }

        // Example: with apiUrl "base/" and cases_id 42, the URL is
        // "base/cases/42/toggle-tracking". The full URL is built from the same MMKV value as the
        // client base.
        disposable1 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).trackCar("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")+"cases/" + cases_id + "/toggle-tracking")
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("紀錄軌跡失敗：" + e.getMessage());
                        // Same exact-text forced logout as in load, run after the failure text is
                        // reported.
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            // Same task-clearing restart as in load, so the guide screen becomes
                            // the only screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(ComRegisterResponse comRegisterResponse) {
                        //请求成功，服务器返回的数据

                        if (comRegisterResponse.getCode() == 0) {
                            loadSuccess("紀錄軌跡成功");
                        } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                            loadFail("紀錄軌跡失敗：目前維護中，請稍候使用");
                        } else {
                            loadFail("紀錄軌跡失敗：" + comRegisterResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Posts to "cases/{id}/cancel" for the whole call. Success reports a fixed string, and the
     * response body is not passed on.
     */
    public void cancelCallCar(){
        if (token == null || cases_id == -1) {
            return;
        }

        // The full URL is split across two lines. Example: cases_id 42 gives apiUrl +
        // "cases/42/cancel".
        disposable2 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).cancelCallCar("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")+"cases/" +
                cases_id + "/cancel")
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("取消叫車失敗：" + e.getMessage());
                        // Same exact-text forced logout as in load.
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    // A 500 or 502 code shows the maintenance text; other non-zero codes show the
                    // server message.
                    @Override
                    public void onSuccess(ComRegisterResponse comRegisterResponse) {
                        //请求成功，服务器返回的数据

                        if (comRegisterResponse.getCode() == 0) {
                            loadSuccess("取消叫車成功");
                        } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                            loadFail("取消叫車失敗：目前維護中，請稍候使用");
                        }else {
                            loadFail("取消叫車失敗：" + comRegisterResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Cancels one offer rather than the case. It ignores cases_id and the request bodies, and
     * needs only the token and offerId.
     */
    public void cancelOffer(int offerId){
        // offerId values of 0 and -1 are both treated as "no offer", so neither one sends a
        // request.
        if (token == null || offerId == -1 || offerId == 0) {
            return;
        }

        // Reuses the cancelCallCar API method and passes a different full URL, so the same
        // ApiManager method reaches the cancel-offer endpoint. Example: offerId 9 gives apiUrl +
        // "cases/9/cancel-offer".
        disposable2 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).cancelCallCar("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")+"cases/" +
                offerId + "/cancel-offer")
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("取消叫車失敗：" + e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(ComRegisterResponse comRegisterResponse) {
                        //请求成功，服务器返回的数据

                        if (comRegisterResponse.getCode() == 0) {
                            loadSuccess("取消叫車成功");
                        } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502) {
                            loadFail("取消叫車失敗：目前維護中，請稍候使用");
                        }else {
                            loadFail("取消叫車失敗：" + comRegisterResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Urges a car. Unlike the other case methods it passes cases_id and carNumber as separate
     * arguments to rushCar instead of building a URL string.
     */
    public void rushDriver(int carNumber){
        // Also skips a carNumber of 0, in addition to the usual token and case-id checks.
        if (token == null || cases_id == -1 || carNumber == 0) {
            return;
        }

        // Example: with cases_id 7 and carNumber 3 the call is rushCar("Bearer " + token, 7, 3).
        disposable3 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).rushCar("Bearer " + token,
                cases_id, carNumber)
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<LostResponse>(context, new CallBack<LostResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("催車失敗：" + e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    // The result is read as a LostResponse; only its code and message are used.
                    @Override
                    public void onSuccess(LostResponse rushResponse) {
                        //请求成功，服务器返回的数据

                        if (rushResponse.getCode() == 0) {
                            loadSuccess("催車成功");
                        } else if (rushResponse.getCode() == 500 || rushResponse.getCode() == 502) {
                            loadFail("催車失敗：目前維護中，請稍候使用");
                        }else {
                            loadFail("催車失敗：" + rushResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Places an instant call with the prepared CarInstantRequest. On code 0 it hands the whole
     * CarInstantResponse to loadSuccess.
     */
    public void callCar(){
        // Only the request body is checked. A null token still sends the request, with "Bearer
        // null" as the value.
        if (carInstantRequest == null) {
            return;
        }

        disposable4 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).carInstant("Bearer " + token,
                carInstantRequest)
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<CarInstantResponse>(context, new CallBack<CarInstantResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("叫車失敗：" + e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(CarInstantResponse carInstantResponse) {
                        //请求成功，服务器返回的数据

                        if (carInstantResponse.getCode() == 0) {
                            loadSuccess(carInstantResponse);
                        } else if (carInstantResponse.getCode() == 500 || carInstantResponse.getCode() == 502) {
                            loadFail("叫車失敗：目前維護中，請稍候使用");
                        }else {
                            loadFail("叫車失敗：" + carInstantResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Sends the rating built into driverRateRequest. Success reports a fixed string.
     */
    public void driverRating(){
        // The only check is the token; driverRateRequest is not checked here.
        if (token == null) {
            return;
        }

        disposable5 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).driverRate("Bearer " + token,
                driverRateRequest)
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("司機評分失敗：" + e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(ComRegisterResponse comRegisterResponse) {
                        //请求成功，服务器返回的数据

                        if (comRegisterResponse.getCode() == 0) {
                            loadSuccess("司機評分成功");
                        } else if (comRegisterResponse.getCode() == 500 || comRegisterResponse.getCode() == 502){
                            loadFail("司機評分失敗：目前維護中，請稍候使用");
                        }else {
                            loadFail("司機評分失敗：" + comRegisterResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Runs the base cancel first, then stops each stored subscription. A callback that has not
     * fired yet will then not call loadSuccess or loadFail.
     */
    @Override
    public void cancel() {
        super.cancel();
        //同时取消所有未完成的请求
        EasyHttp.cancelSubscription(disposable);
        // Each field holds only the latest subscription assigned to it, so an earlier request that
        // shared a field is not reached here.
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
        EasyHttp.cancelSubscription(disposable3);
        EasyHttp.cancelSubscription(disposable4);
        EasyHttp.cancelSubscription(disposable5);
    }

    /**
     * Answers a call using answerCarRequest. It shares the CarInstantResponse handling and failure
     * prefix with callCar and stores its subscription in the same field as load.
     */
    public void answerCallCar() {
        if (answerCarRequest == null) {
            return;
        }

        // Posts the body to answerCar through a client whose base URL is read from MMKV at call
        // time.
        disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).answerCar("Bearer " + token,
                answerCarRequest)
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<CarInstantResponse>(context, new CallBack<CarInstantResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail("叫車失敗：" + e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(CarInstantResponse carInstantResponse) {
                        //请求成功，服务器返回的数据

                        if (carInstantResponse.getCode() == 0) {
                            // Code 0 hands the whole response to the caller, as in callCar.
                            loadSuccess(carInstantResponse);
                        } else if (carInstantResponse.getCode() == 500 || carInstantResponse.getCode() == 502){
                            loadFail("叫車失敗：目前維護中，請稍候使用");
                        }else {
                            loadFail("叫車失敗：" + carInstantResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Drives a call using driveCarRequest. Unlike the other methods, its failures carry no
     * operation prefix.
     */
    public void driveCallCar() {
        if (driveCarRequest == null) {
            return;
        }

        // Uses the same field as load and answerCallCar, so cancel reaches only whichever of the
        // three ran last.
        disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/")).build().create(ApiManager.class).driveCar("Bearer " + token,
                driveCarRequest)
                .subscribeOn(Schedulers.io())//请求网络
                .observeOn(AndroidSchedulers.mainThread())//执行网络之后，结果回到主线程中
                .subscribeWith(new CallBackSubsciber<CarInstantResponse>(context, new CallBack<CarInstantResponse>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //不管成功与否，只要请求结束，都会调用自己
                    }

                    @Override
                    public void onError(ApiException e) {
                        //如果有错
                        loadFail(e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token","");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //清除Flag後，要回到GuideActivity，並清除棧
                            Intent intent = new Intent(context, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(CarInstantResponse carInstantResponse) {
                        //请求成功，服务器返回的数据

                        if (carInstantResponse.getCode() == 0) {
                            loadSuccess(carInstantResponse);
                        } else if (carInstantResponse.getCode() == 500 || carInstantResponse.getCode() == 502){
                            // The maintenance text also has no prefix here, unlike the other
                            // methods.
                            loadFail("目前維護中，請稍候使用");
                        }else {
                            // Shows the server message exactly as returned.
                            loadFail(carInstantResponse.getMessage());
                        }
                    }
                }));

    }
}
