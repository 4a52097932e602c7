/*
 * Runs three authenticated requests for case-reward billing: listing bill applications through
 * load(), fetching the member profile, and cancelling one case's bill application. All three share
 * one pattern: network work on io threads, callbacks on the main thread, and results mapped by
 * code to loadSuccess or loadFail. The same listener can therefore receive different response
 * types. Each call overwrites the disposable field and also adds the subscription to the inherited
 * disposables collection. A server re-login message makes any of the three clear the saved login
 * state and restart at RegLoginGuideActivity.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CaseRewardBillListResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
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

public class ApplyBillRecordModel extends BaseModel {


    private String token;
    private Context context;
    /**
     * Overwritten by each request method, so it always points to the last subscription started.
     */
    private Disposable disposable;

    /**
     * Every request needs only the token; billCancel receives its case id as an argument.
     */
    public ApplyBillRecordModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    @Override
    protected void load() {
        // Only null is checked, so an empty token still sends "Bearer " alone.
        if (token != null) {
            // Fetches the case reward bill list; the base URL comes from MMKV apiUrl, or the
            // default when that is unset.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class).getCaseRewardBillList("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<CaseRewardBillListResponse>(context, new CallBack<CaseRewardBillListResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Unlike the other two requests, this failure text has no prefix.
                            loadFail(e.getMessage());
                            // An exact match on the server's re-login text wipes the stored
                            // session keys and the call-car bean before sending the user to the
                            // login guide.
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK allows starting from a non-Activity context; CLEAR_TASK
                                // removes the logged-in screens from the back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onSuccess(CaseRewardBillListResponse data) {
                            // 0 means success; 500 or 502 gives a fixed maintenance message; any
                            // other code passes on the server's own message.
                            if (data.getCode() == 0) {
                                loadSuccess(data);

                            } else if(data.getCode()==500||data.getCode()==502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(data.getMessage());
                            }
                        }
                    }));
            // The subscription is also kept in the inherited disposables collection, in addition
            // to the field.
            disposables.add(disposable);
        }
    }

    //獲取個人資料
    public void getSpeMeminfo() {
        // Calls the same getMemInfo endpoint as AnswerCallCarModel; its result goes to the same
        // loadSuccess as the bill list, so a listener may receive a MemProfileResponse here.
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
                            // Failures from this request carry the profile prefix so they can be
                            // told apart from bill-list errors.
                            loadFail("個人資料獲取："+e.getMessage());
                            // Same re-login handling as load(): the session keys are cleared and a
                            // fresh task starts at the login guide.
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
                        public void onSuccess(MemProfileResponse data) {
                            // Same code mapping as the list request, with the profile prefix on
                            // the maintenance and server messages.
                            if (data.getCode() == 0) {
                                //得到data,即json解析好的Bean对象
                                loadSuccess(data);

                            } else if(data.getCode()==500||data.getCode()==502){
                                loadFail("個人資料獲取：目前維護中，請稍候使用");
                            }else {
                                loadFail("個人資料獲取："+data.getMessage());
                            }
                        }
                    }));
            // Tracked in the inherited collection as well as in the field.
            disposables.add(disposable);
        }
    }


    //取消該筆案件賞金發票申請
    public void billCancel(int caseId) {
        // A null token skips the request; on success a ComRegisterResponse goes to loadSuccess.
        if(token!=null) {
            // caseId is sent as given. Every started request is tracked, so cancel() stops all of
            // the three requests.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class).caseRewardBillCancel("Bearer " + token, caseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<ComRegisterResponse>(context, new CallBack<ComRegisterResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Failures carry the bill-cancel prefix, so they can be told apart
                            // from the list and profile errors.
                            loadFail("帳單取消："+e.getMessage());
                            // Same re-login handling as the other two requests.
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
                            // Code 0 counts as a successful cancellation.
                            if (data.getCode() == 0) {
                                //得到data,即json解析好的Bean对象
                                loadSuccess(data);

                            } else if(data.getCode()==500||data.getCode()==502){
                                // This maintenance text carries the "帳單取消：" prefix, like the
                                // other failure paths of billCancel.
                                loadFail("帳單取消：目前維護中，請稍候使用");
                            }else {
                                // Any code other than 0, 500 or 502 surfaces the server's message
                                // behind the prefix.
                                loadFail("帳單取消："+data.getMessage());
                            }
                        }
                    }));
            // Added to the inherited collection like the other requests.
            disposables.add(disposable);
        }
    }

    /**
     * EasyHttp.cancelSubscription receives only the last stored disposable; earlier subscriptions
     * are reachable only through the inherited disposables collection.
     */
    @Override
    public void cancel() {
        // The base cancel runs first, then every started subscription is disposed.
        super.cancel();
        //取消訂閱
        EasyHttp.cancelSubscription(disposable);
    }


}
