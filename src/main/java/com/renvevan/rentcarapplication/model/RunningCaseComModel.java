/*
 * Fetches a signed-in user's running cases, lists their messages and deletes a single message,
 * each as an asynchronous EasyHttp request built on the base URL stored under the MMKV key apiUrl.
 * Every request prefixes the token with "Bearer ", runs on the io scheduler and delivers its
 * result on the Android main thread, where the numeric code in the response chooses between
 * loadSuccess and loadFail. The three requests keep separate Disposable fields so cancel can stop
 * any of them. One specific server error message on any request is handled as a forced logout:
 * stored login state is wiped and the login guide screen replaces the current task.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseResponse;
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

public class RunningCaseComModel extends BaseModel {

    /**
     * One handle per request: disposable for load, disposable1 for getUserAnnounce, disposable2
     * for deleteOneAnnounce; starting the same request again overwrites its handle, so cancel
     * reaches only the latest one of each kind.
     */
    private Disposable disposable, disposable1, disposable2;
    private String token, announceId;
    private Context context;

    public RunningCaseComModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    /**
     * Only this constructor sets announceId, so deleteOneAnnounce sends nothing on an instance
     * built with the two-argument constructor.
     */
    public RunningCaseComModel(String token, Context context, String announceId) {
        this.token = token;
        this.context = context;
        this.announceId = announceId;
    }

    @Override
    protected void load() {

        // A null or empty token skips the request entirely, so neither loadSuccess nor loadFail is
        // called and the caller gets no result.
        if(!TextUtils.isEmpty(token)) {
            // The stored apiUrl, or the default when it is unset, serves both as the client's base
            // and as the prefix of the full URL handed to the call, so the request goes to that
            // base plus casesrunning; apiUrl is read on each call, so a change takes effect on the
            // next request.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/"))
                    .build().create(ApiManager.class)
                    .getComRunningCase("Bearer "+token, MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/")+"casesrunning")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<RunningCaseResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());

                            // Only an exact match of this message triggers the forced logout;
                            // loadFail has already been called with the same text above, so the
                            // failure is reported before the screen switch.
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                // Resets the stored session: token, loginFlag and fcm_token become
                                // empty strings, isLogin becomes false, and MmkvHelper empties the
                                // saved call-car bean.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent i = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK lets the activity start from a context that is not an
                                // Activity, and CLEAR_TASK drops the existing back stack so the
                                // user cannot navigate back to the signed-in screens.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//開新的task
                                context.startActivity(i);

                            }
                        }

                        @Override
                        public void onSuccess(RunningCaseResponse response) {

                            // Code 0 is success; 500 and 502 are reported with a fixed maintenance
                            // message instead of the server's text; any other code passes the
                            // server's own message to loadFail. For example, a response with code
                            // 502 never reaches loadSuccess even if it carries data.
                            if(response.getCode() == 0){
                                loadSuccess(response);
                            }else if(response.getCode() == 500 || response.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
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
     * Lists messages for the kind of user saved under loginFlag; the result goes through the same
     * loadSuccess and loadFail as load, and the UserAnnounceResponse type is what sets it apart
     * from the running-case result.
     */
    public void getUserAnnounce(){

        String loginFlag = MMKV.defaultMMKV().decodeString("loginFlag");
        String apiUrl = null;

        // common maps to user/msg/list and special to the same path with type=case; any other or
        // missing loginFlag leaves apiUrl null, which the check below treats as nothing to
        // request. This local apiUrl holds a path, not the stored base URL of the same name.
        if("common".equals(loginFlag)) apiUrl = "user/msg/list";
        else if("special".equals(loginFlag)) apiUrl = "user/msg/list?type=case";

        if(!TextUtils.isEmpty(token) && apiUrl != null){
            disposable1 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/"))
                    .build().create(ApiManager.class)
                    .getUserAnnounce("Bearer "+token, MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/")+apiUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<UserAnnounceResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());

                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent i = new Intent(context, RegLoginGuideActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//開新的task
                                context.startActivity(i);

                            }
                        }

                        @Override
                        public void onSuccess(UserAnnounceResponse response) {
                            if(response.getCode() == 0){
                                loadSuccess(response);
                            }else if(response.getCode() == 500 || response.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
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
     * Deletes the message whose id was given to the three-argument constructor by appending it to
     * user/msg/delete/; for an id of 15 the URL is the base plus user/msg/delete/15. The result
     * arrives as a ComRegisterResponse through the same loadSuccess and loadFail.
     */
    public void deleteOneAnnounce(){

        // Both token and announceId must be non-empty, otherwise nothing is sent and no callback
        // fires.
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(announceId)){
            disposable2 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/"))
                    .build().create(ApiManager.class)
                    .deleteOneAnnounce("Bearer "+token, MMKV.defaultMMKV().decodeString("apiUrl", "https://api.carhire.example/api/")+"user/msg/delete/"+announceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());

                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent i = new Intent(context, RegLoginGuideActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//開新的task
                                context.startActivity(i);

                            }
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse response) {
                            if(response.getCode() == 0){
                                loadSuccess(response);
                            }else if(response.getCode() == 500 || response.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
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
     * Runs the base cancel first, then cancels each of the three stored request handles.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
    }
}
