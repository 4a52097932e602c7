package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ApplyPayDetailResponse;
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

import java.util.ArrayList;

/**
 * Loads the fees of the chosen case days and sends the bill request for them. Both report
 * through loadSuccess and loadFail, so the caller tells results apart by the response type.
 */
public class ApplyPayDetailModel extends BaseModel {

    private String token;
    private Context context;
    private ArrayList<String> caseTimes;
    //請款方式 "transfer" / "cash"
    private String paymentMethod;
    private Disposable disposable;

    public ApplyPayDetailModel(String token, Context context, ArrayList<String> caseTimes) {
        this.token = token;
        this.context = context;
        this.caseTimes = caseTimes;
    }

    public ApplyPayDetailModel(String token, Context context, ArrayList<String> caseTimes, String paymentMethod) {
        this(token, context, caseTimes);
        this.paymentMethod = paymentMethod;
    }

    //取得請款明細
    @Override
    protected void load() {
        if (token != null) {
            disposable = api().getApplyDetail("Bearer " + token, caseTimes.toArray(new String[0]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<ApplyPayDetailResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            fail("", e);
                        }

                        @Override
                        public void onSuccess(ApplyPayDetailResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
        }
    }

    //送出請款申請
    public void getApplyBill() {
        if (token != null) {
            disposable = api().applyBill("Bearer " + token, paymentMethod, caseTimes.toArray(new String[0]))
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
                            fail("", e);
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
        }
    }

    private ApiManager api() {
        return EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class);
    }

    // Reports the failure; a session ended by the server also clears the stored login state and
    // returns to the login guide.
    private void fail(String prefix, ApiException e) {
        loadFail(prefix + e.getMessage());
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

    // Code 0 is success; 500 and 502 mean maintenance; any other code shows the server message.
    private void done(String prefix, int code, String message, Object response) {
        if (code == 0) {
            loadSuccess(response);
        } else if (code == 500 || code == 502) {
            loadFail(prefix + "目前維護中，請稍候使用");
        } else {
            loadFail(prefix + message);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
