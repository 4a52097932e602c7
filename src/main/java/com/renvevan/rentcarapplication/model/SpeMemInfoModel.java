/*
 * Fetches, updates and logs out a special member's profile through three authenticated calls. Each
 * call reads the base URL from the MMKV key "apiUrl", with a built-in fallback. Each sends "Bearer
 * " + token, runs the request on the io scheduler and delivers results on the main thread, and
 * reports to BaseModel through loadSuccess or loadFail. The two-argument constructor is enough for
 * load() and userLogout(), but modifySpeMemInfo() sends nothing unless the four-argument
 * constructor supplied an update request. Each call keeps its own Disposable so cancel() can stop
 * all three. When the server sends its sign-in-again message, any of the three clears the stored
 * login data and restarts at the login guide screen.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 特約會員資料modal
 * 功能：打API取得、更新會員資料及登出
 **/
public class SpeMemInfoModel extends BaseModel {

    /**
     * Bearer credential for all three calls; load() and userLogout() send nothing when it is null.
     */
    private String token;
    /**
     * Handle of the profile fetch, kept apart from the update and logout handles so each request
     * kind can be cancelled on its own.
     */
    private Disposable disposable;
    /**
     * Used both to build each CallBackSubsciber and to launch the login screen when the session
     * has to be reset.
     */
    private Context context;
    private Disposable modifyDisposable;
    /**
     * Optional upload part; null makes modifySpeMemInfo use the endpoint that takes the request
     * object without a file.
     */
    private MultipartBody.Part file;
    /**
     * Source of every field sent by modifySpeMemInfo; when null, no update request is made.
     */
    private MemInfoModifyRequest memInfoModifyRequest;
    private Disposable logoutDisposable;

    /**
     * 功能：初始化
     **/
    public SpeMemInfoModel(String token,
                           Context context) {
        // Leaves file and memInfoModifyRequest null, so an instance built this way can fetch and
        // log out, but modifySpeMemInfo returns without sending anything.
        this.token = token;
        this.context = context;
    }

    /**
     * 功能：初始化
     **/
    public SpeMemInfoModel(String token,
                           Context context,
                           MultipartBody.Part file,
                           MemInfoModifyRequest memInfoModifyRequest) {
        // The only constructor that supplies an update payload; file may still be null, which
        // selects the non-multipart update endpoint.
        this.token = token;
        this.context = context;
        this.file = file;
        this.memInfoModifyRequest = memInfoModifyRequest;
    }

    /**
     * 功能：取得會員資料
     **/
    @Override
    protected void load() {
        // A null token skips the request entirely, so neither loadSuccess nor loadFail is called
        // and the caller gets no callback.
        if (token != null) {
            // The base URL is read from MMKV and the ApiManager service is built again on every
            // call, so a changed "apiUrl" value takes effect on the next request.
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .getMemInfo("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<MemProfileResponse>() {
                        // Start and completion need no work; results reach the caller only through
                        // onSuccess and onError.
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported before the sign-in-again check, so the
                            // caller gets the message even when the session is reset afterwards.
                            loadFail("個人資料獲取：" + e.getMessage());
                            // The server's message must match this sign-in-again text exactly
                            // (signed in on another device, or idle too long); any other error
                            // text leaves the stored login data untouched.
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                                // Clears the stored token, both login flags and the push token,
                                // and empties the cached call-car bean, so the app restarts in a
                                // logged-out state.
                                MMKV.defaultMMKV().encode("token",  "");
                                MMKV.defaultMMKV().encode("loginFlag",  "");
                                MMKV.defaultMMKV().encode("isLogin",  false);
                                MMKV.defaultMMKV().encode("fcm_token",  "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent goLogin = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK lets a context that is not an Activity start the
                                // screen, and CLEAR_TASK drops the current back stack so the user
                                // cannot go back to logged-in screens.
                                goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(goLogin);
                            }
                        }

                        @Override
                        public void onSuccess(MemProfileResponse apiResponse) {
                            // Code 0 passes the response to loadSuccess, 500 and 502 give a
                            // maintenance notice, and any other code forwards the server's
                            // message; for example, code 502 gives "個人資料獲取：目前維護中，請稍候使用".
                            if (apiResponse.getCode() == 0) {
                                loadSuccess(apiResponse);
                            } else if (apiResponse.getCode() == 500 || apiResponse.getCode() == 502) {
                                loadFail("個人資料獲取：目前維護中，請稍候使用");
                            } else {
                                loadFail("個人資料獲取：" + apiResponse.getMessage());
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        // Runs the base cleanup first, then cancels all three subscriptions; a handle stays null
        // if its request was never started.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(modifyDisposable);
        EasyHttp.cancelSubscription(logoutDisposable);
    }

    /**
     * Wraps one value as a text/plain part; the callers below pass a checked non-empty value, an
     * empty string, or a number turned into a string.
     */
    private RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * 功能：更新會員資料，有檔案時以multipart上傳
     **/
    public void modifySpeMemInfo() {
        // Without an update payload nothing is sent and no callback fires.
        if (memInfoModifyRequest != null) {
            Observable<MemInfoModifyResponse> observable = null;
            // With no file, the request object goes as-is to modifyMemInfoNotFile; with a file,
            // each field is split into a named multipart text part.
            if (file == null) {
                observable = EasyHttp.custom()
                        .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                        .build()
                        .create(ApiManager.class)
                        .modifyMemInfoNotFile("Bearer " + token, memInfoModifyRequest);
            } else {
                if (file != null) {
                    Map<String, RequestBody> map = new HashMap<>();
                    map.clear();
                    // name, phone, contactor and contact_phone are added only when they are
                    // non-empty, so blank values are left out of the multipart body.
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getName()))
                        map.put("name", toRequestBody(memInfoModifyRequest.getName()));
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getPhone()))
                        map.put("phone", toRequestBody(memInfoModifyRequest.getPhone()));
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getContactor()))
                        map.put("contactor", toRequestBody(memInfoModifyRequest.getContactor()));
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getContact_phone()))
                        map.put("contact_phone", toRequestBody(memInfoModifyRequest.getContact_phone()));
                    // Unlike the fields above, the two alternate phones and the address are always
                    // added, sent as an empty string when blank.
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getAlt_phone_1()))
                        map.put("alt_phone_1", toRequestBody(memInfoModifyRequest.getAlt_phone_1()));
                    else
                        map.put("alt_phone_1", toRequestBody(""));
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getAlt_phone_2()))
                        map.put("alt_phone_2", toRequestBody(memInfoModifyRequest.getAlt_phone_2()));
                    else
                        map.put("alt_phone_2", toRequestBody(""));
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getAddress()))
                        map.put("address", toRequestBody(memInfoModifyRequest.getAddress()));
                    else
                        map.put("address", toRequestBody(""));
                    // reward and payment_method are turned into strings by concatenation, so both
                    // keys are always present in the map.
                    map.put("reward", toRequestBody("" + memInfoModifyRequest.getReward()));
                    map.put("payment_method", toRequestBody("" + memInfoModifyRequest.getPayment_method()));
                    // Read through getNew_passord and sent under the key "new_password", and only
                    // when non-empty, like payment_account below.
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getNew_passord()))
                        map.put("new_password", toRequestBody(memInfoModifyRequest.getNew_passord()));
                    if(!TextUtils.isEmpty(memInfoModifyRequest.getPayment_account()))
                        map.put("payment_account", toRequestBody(memInfoModifyRequest.getPayment_account()));

                    // The file part and the map of text parts go together to modifyMemInfo with
                    // the bearer token.
                    observable = EasyHttp.custom()
                            .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                            .build()
                            .create(ApiManager.class)
                            .modifyMemInfo("Bearer " + token, file, map);
                }
            }
            // Once the payload check has passed, one of the two branches has always assigned the
            // observable.
            if (observable != null) {
                modifyDisposable = observable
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
                                // Same order as the fetch: report the failure first, then reset
                                // the session if the message matches the sign-in-again text.
                                loadFail("個人資料更新：" + e.getMessage());
                                if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                                    MMKV.defaultMMKV().encode("token",  "");
                                    MMKV.defaultMMKV().encode("loginFlag",  "");
                                    MMKV.defaultMMKV().encode("isLogin",  false);
                                    MMKV.defaultMMKV().encode("fcm_token",  "");
                                    MmkvHelper.getInstance().emptyCallCarBean();
                                    Intent goLogin = new Intent(context, RegLoginGuideActivity.class);
                                    goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(goLogin);
                                }
                            }

                            @Override
                            public void onSuccess(MemInfoModifyResponse apiResponse) {
                                // Same code mapping as the fetch, but the failure messages are
                                // prefixed "個人資料更新：".
                                if (apiResponse.getCode() == 0) {
                                    loadSuccess(apiResponse);
                                } else if (apiResponse.getCode() == 500 || apiResponse.getCode() == 502) {
                                    loadFail("個人資料更新：目前維護中，請稍候使用");
                                } else {
                                    loadFail("個人資料更新：" + apiResponse.getMessage());
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Sends the logout request, or skips it with no callback when the token is null; on success
     * this method only calls loadSuccess, and stored login data is cleared here only on the
     * sign-in-again error.
     */
    public void userLogout(){
        if(token!=null){
            logoutDisposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .userLogout("Bearer " + token)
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
                            // The failure is reported with the "退出登錄失敗：" prefix before the
                            // sign-in-again check.
                            loadFail("退出登錄失敗："+e.getMessage());
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token",  "");
                                MMKV.defaultMMKV().encode("loginFlag",  "");
                                MMKV.defaultMMKV().encode("isLogin",  false);
                                MMKV.defaultMMKV().encode("fcm_token",  "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent goLogin = new Intent(context, RegLoginGuideActivity.class);
                                goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(goLogin);
                            }
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse apiResponse) {
                            // Same code mapping as the other two calls, with failure messages
                            // prefixed "退出登錄失敗：".
                            if(apiResponse.getCode()==0){
                                loadSuccess(apiResponse);
                            }else if(apiResponse.getCode()==500 || apiResponse.getCode()==502){
                                loadFail("退出登錄失敗：目前維護中，請稍候使用");
                            }else {
                                loadFail("退出登錄失敗："+apiResponse.getMessage());
                            }

                        }
                    }));
        }

    }
}
