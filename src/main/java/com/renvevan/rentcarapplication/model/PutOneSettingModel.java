/*
 * Wraps four authenticated REST calls on a single user preference record: fetch, update, create
 * and delete. Each call builds an EasyHttp client from the base URL stored in MMKV under "apiUrl",
 * sends the token as a Bearer header, runs on the IO scheduler and delivers its result on the
 * Android main thread. Results go to BaseModel through loadSuccess and loadFail. A server code of
 * 0 counts as success, and 500 or 502 produce a maintenance notice. The constructor chosen decides
 * which calls do anything, since fetch, update and delete need a nonzero setting_id, while create
 * needs only a token.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.OneSettingResponse;
import com.renvevan.rentcarapplication.model.bean.PutOneSetRequest;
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
 * The fetch starts through the overridden load, which BaseModel drives. Update, create and delete
 * are public methods that the caller invokes directly on the same instance.
 */
public class PutOneSettingModel extends BaseModel {

    /**
     * One handle per request kind (fetch, update, create, delete), so cancel can stop any of them
     * that was started.
     */
    private Disposable disposable,disposable1,disposable2,disposable3;

    private Context context;
    private String token;
    /**
     * Stays 0 when built with the create constructor; 0 makes load, putOneSetting and
     * deleteOneSetting return without sending anything.
     */
    private int setting_id;
    /**
     * Request body sent by putOneSetting and addOneSetting; the fetch-only constructor leaves it
     * unset.
     */
    private PutOneSetRequest putOneSetRequest;

    ///抓單一設定
    public PutOneSettingModel(String token, Context context,int setting_id){
        // For fetching one setting through load; no request body is stored.
        this.token=token;
        this.context=context;
        this.setting_id=setting_id;
    }

    ///更新設定
    public PutOneSettingModel(String token, Context context,int setting_id,PutOneSetRequest putOneSetRequest){
        // For updating one setting; pairs the record id with the new body for putOneSetting.
        this.token=token;
        this.context=context;
        this.setting_id=setting_id;
        this.putOneSetRequest=putOneSetRequest;
    }


    ///新建設定
    public PutOneSettingModel(String token, Context context,PutOneSetRequest putOneSetRequest){
        // For creating a setting; setting_id keeps its default 0 because the server has not
        // assigned one yet.
        this.token=token;
        this.context=context;
        this.putOneSetRequest=putOneSetRequest;
    }

    /**
     * Sends the fetch only when both a token and a nonzero id exist; otherwise neither loadSuccess
     * nor loadFail is called.
     */
    @Override
    protected void load() {
        ///抓單一設定
        if (token!=null && setting_id!=0){
            // The request receives an absolute address built from the same stored base URL, so id
            // 7 becomes the base URL followed by "user/preference/7"; the default string is used
            // only when no apiUrl was saved.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.service.example/api/")).build()
                    .create(ApiManager.class)
                    .getOneSetting("Bearer " + token,
                            MMKV.defaultMMKV().decodeString("apiUrl","https://www.service.example/api/")+"user/preference/"+setting_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<OneSettingResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported first, then the message is compared with the
                            // server's fixed re-login text to decide whether to end the session.
                            loadFail(e.getMessage());
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                // Clears the stored token, login flags, push token and the cached
                                // call-car bean, so no later request reuses the old session.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag","");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK allows starting from a non-Activity context, and
                                // CLEAR_TASK drops the existing back stack so the user cannot
                                // return to logged-in screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(OneSettingResponse oneSettingResponse) {
                            // A transport success can still carry an error code: only 0 passes the
                            // response on, 500 and 502 become a maintenance message, and any other
                            // code passes the server's own message.
                            if (oneSettingResponse.getCode()==0){
                                loadSuccess(oneSettingResponse);
                            }else if (oneSettingResponse.getCode()==500 || oneSettingResponse.getCode()==502){
                                loadFail("目前維護中，請稍候使用");
                            }else{
                                loadFail(oneSettingResponse.getMessage());
                            }
                        }
                    }));
        }
    }

    ///更新設定資料
    public void putOneSetting(){
        // Same guard as load; without an id there is no record address to update.
        if (token!=null && setting_id!=0){
            // Same URL pattern as the fetch, but sends putOneSetRequest as the body and expects a
            // ComRegisterResponse.
            disposable1 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.service.example/api/")).build()
                    .create(ApiManager.class)
                    .putOneSetting("Bearer " + token,
                            MMKV.defaultMMKV().decodeString("apiUrl","https://www.service.example/api/")+"user/preference/"+setting_id,putOneSetRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Error texts from this method carry an update-failure prefix so the
                            // caller can tell which operation failed on a shared loadFail path.
                            loadFail("更新設定失敗："+e.getMessage());
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag","");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse comRegisterResponse) {
                            // Code handling matches the fetch; only the message prefix differs.
                            if (comRegisterResponse.getCode()==0){
                                loadSuccess(comRegisterResponse);
                            }else if (comRegisterResponse.getCode()==500 || comRegisterResponse.getCode()==502){
                                loadFail("更新設定失敗：目前維護中，請稍候使用");
                            }else{
                                loadFail("更新設定失敗："+comRegisterResponse.getMessage());
                            }
                        }
                    }));
        }
    }


    ///新建設定資料
    public void addOneSetting(){
        // Only the token is checked, because creation posts the body without a record id.
        if (token!=null){
            // addSetting takes no address argument, so the endpoint path comes from ApiManager
            // rather than being built here.
            disposable2 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.service.example/api/")).build()
                    .create(ApiManager.class)
                    .addSetting("Bearer " + token,putOneSetRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Creation failures get their own prefix; the re-login check below
                            // still compares the raw exception message, not the prefixed text.
                            loadFail("新建設定失敗："+e.getMessage());
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag","");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse comRegisterResponse) {
                            // Success here hands back only the generic ComRegisterResponse, so any
                            // new id has to be read from that object by the caller.
                            if (comRegisterResponse.getCode()==0){
                                loadSuccess(comRegisterResponse);
                            }else if (comRegisterResponse.getCode()==500 || comRegisterResponse.getCode()==502){
                                loadFail("新建設定失敗：目前維護中，請稍候使用");
                            }else{
                                loadFail("新建設定失敗："+comRegisterResponse.getMessage());
                            }
                        }
                    }));
        }
    }


    ///刪除設定資料
    public void deleteOneSetting(){
        // Needs a nonzero id, like fetch and update, because the delete targets the same
        // "user/preference/<id>" address.
        if (token!=null && setting_id!=0){
            disposable3 = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.service.example/api/")).build()
                    .create(ApiManager.class)
                    .deleteOneSetting("Bearer " + token,
                            MMKV.defaultMMKV().decodeString("apiUrl","https://www.service.example/api/")+"user/preference/"+setting_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Deletion failures are prefixed separately and otherwise follow the
                            // same session-reset rule as the other calls.
                            loadFail("刪除設定失敗："+e.getMessage());
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag","");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();

                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse comRegisterResponse) {
                            // Same code split as the other calls: 0 succeeds, 500 or 502 means
                            // maintenance, anything else reports the server message.
                            if (comRegisterResponse.getCode()==0){
                                loadSuccess(comRegisterResponse);
                            }else if (comRegisterResponse.getCode()==500 || comRegisterResponse.getCode()==502){
                                loadFail("刪除設定失敗：目前維護中，請稍候使用");
                            }else{
                                loadFail("刪除設定失敗："+comRegisterResponse.getMessage());
                            }
                        }
                    }));
        }
    }


    /**
     * Runs BaseModel's own cancel first, then stops every subscription this model may have opened,
     * so no callback reaches a closed screen.
     */
    @Override
    public void cancel() {
        super.cancel();
        // The four handles are cancelled one by one; any that were never started are passed to
        // cancelSubscription as they are.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
        EasyHttp.cancelSubscription(disposable3);
    }
}
