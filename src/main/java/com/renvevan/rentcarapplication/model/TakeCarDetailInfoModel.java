/*
 * Fetches the receipt detail of one ride record with the bearer token. It builds the full address
 * from the MMKV key "apiUrl" plus "user/receipts/" and cases_id. The response reaches BaseModel
 * through loadSuccess or loadFail. If the server sends its sign-in-again message, stored login
 * data is cleared and the login guide screen is started.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.TakeCarInfoDetailResponse;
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
 * 乘車記錄modal
 * 功能：打API取得乘車記錄明細
 **/
public class TakeCarDetailInfoModel extends BaseModel {

    /**
     * Bearer credential; when null, load() makes no request and gives no callback.
     */
    private String token;
    private Disposable disposable;
    private Context context;
    /**
     * Record id appended to the path; for example, 42 gives "<apiUrl>user/receipts/42".
     */
    private int cases_id;

    /**
     * 功能：初始化
     * @param token 發送API的驗證字串
     * @param context 事件傳遞物件
     * @param cases_id 乘車記錄的id
     **/
    public TakeCarDetailInfoModel(String token, Context context, int cases_id) {
        this.token = token;
        this.context = context;
        this.cases_id = cases_id;
    }

    /**
     * 功能：取得乘車記錄明細
     **/
    @Override
    protected void load() {
        if (token != null) {
            // "apiUrl" is read twice, once for the base URL and once to build the full receipt
            // address that is passed to getTakeCarDetailInfo.
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/"))
                    .build()
                    .create(ApiManager.class)
                    .getTakeCarDetailInfo("Bearer " + token, MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideservice.example/api/") + "user/receipts/"+cases_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<TakeCarInfoDetailResponse>() {
                        // Start and completion need no work; results arrive only through onSuccess
                        // and onError.
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The raw message is reported first; only an exact match on the
                            // sign-in-again text then clears the token, login flags, push token
                            // and cached call-car bean.
                            loadFail(e.getMessage());
                            if(e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                MMKV.defaultMMKV().encode("token",  "");
                                MMKV.defaultMMKV().encode("loginFlag",  "");
                                MMKV.defaultMMKV().encode("isLogin",  false);
                                MMKV.defaultMMKV().encode("fcm_token",  "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent goLogin = new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK allows starting from a context that is not an Activity,
                                // and CLEAR_TASK removes the existing back stack.
                                goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(goLogin);
                            }
                        }

                        @Override
                        public void onSuccess(TakeCarInfoDetailResponse apiResponse) {
                            // Code 0 passes the response on, 500 or 502 give a maintenance notice,
                            // and other codes forward the server's message.
                            if(apiResponse.getCode()==0){
                                loadSuccess(apiResponse);
                            }else if(apiResponse.getCode()==500 || apiResponse.getCode()==502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(apiResponse.getMessage());
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        // Base cleanup runs before the detail subscription is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
