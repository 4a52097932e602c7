/*
 * Sends an authenticated request through EasyHttp/Retrofit and turns the reply into loadSuccess or
 * loadFail calls on the BaseModel. The work happens on RxJava io threads and the results arrive on
 * the main thread. Which constructor is used decides what load() does: only the one taking an
 * AnswerCarRequest makes load() post the answer-car request, while getMemInfo() fetches the member
 * profile separately. On the server's forced re-login message, either path wipes the login state
 * kept in MMKV and restarts at RegLoginGuideActivity. cancel() disposes whichever subscription was
 * stored last.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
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

public class AnswerCallCarModel extends BaseModel {

    private String token;
    private Context context;
    /**
     * Holds only the most recent subscription, because load() and getMemInfo() both overwrite it;
     * cancel() reaches only that one.
     */
    private Disposable disposable;
    //整個叫車物件
    private AnswerCarRequest answerCarRequest;

    /**
     * With this constructor load() sends the answer-car request, as long as answerCarRequest is
     * non-null.
     */
    public AnswerCallCarModel(String token, AnswerCarRequest answerCarRequest, Context context) {
        this.token = token;
        this.answerCarRequest = answerCarRequest;
        this.context = context;
    }

    //獲得用戶即時資訊
    public AnswerCallCarModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }


    @Override
    protected void load() {
        if(answerCarRequest!=null){
            // The base URL is read from the MMKV key apiUrl on every call and falls back to the
            // default when that key is unset; the token is sent with a "Bearer " prefix.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class).answerCar("Bearer "+token, answerCarRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<CarInstantResponse>(context, new CallBack<CarInstantResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The failure is reported before the re-login check, and that check
                            // compares the raw exception message, so the prefix added here has no
                            // effect on the match.
                            loadFail("叫車失敗："+e.getMessage());
                            // Only an exact match of the server's re-login text clears token,
                            // loginFlag, isLogin, fcm_token and the stored call-car bean, then
                            // opens the login guide.
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK lets a non-Activity context start the screen, and
                                // CLEAR_TASK drops the existing back stack so the user cannot go
                                // back to logged-in screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onSuccess(CarInstantResponse data) {
                            // Code 0 counts as success; 500 and 502 give a fixed maintenance
                            // message; any other code passes on the server's message behind the
                            // same prefix.
                            if (data.getCode() == 0) {
                                loadSuccess(data);
                            } else if(data.getCode()==500||data.getCode()==502) {
                                loadFail("叫車失敗：目前維護中，請稍候使用");
                            }else{
                                loadFail("叫車失敗："+data.getMessage());
                            }
                        }
                    }));
        }

    }

    //取得用戶即時資訊
    public void getMemInfo() {
        // Only a null token is rejected; an empty token still sends a request carrying just
        // "Bearer ".
        if(token!=null) {
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class).getMemInfo("Bearer "+token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<MemProfileResponse>(context, new CallBack<MemProfileResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Unlike the answer-car path, this failure text has no prefix.
                            loadFail(e.getMessage());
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
                        public void onSuccess(MemProfileResponse memProfileResponse) {
                            // Same code mapping as load(), but the maintenance and server messages
                            // here have no prefix.
                            if (memProfileResponse.getCode() == 0) {
                                loadSuccess(memProfileResponse);

                            }else if(memProfileResponse.getCode()==500||memProfileResponse.getCode()==502){
                                loadFail("目前維護中，請稍候使用");
                            } else {
                                loadFail(memProfileResponse.getMessage());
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
