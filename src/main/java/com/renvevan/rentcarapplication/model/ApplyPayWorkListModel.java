package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CaseRewardRecordListResponse;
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
 * Loads one page of the cases with a reward in the given period.
 */
public class ApplyPayWorkListModel extends BaseModel {

    private String token;
    private Context context;
    private String start;
    private String end;
    private int page;
    private int pageSize;
    private Disposable disposable;

    public ApplyPayWorkListModel(String token, Context context, String start, String end, int page, int pageSize) {
        this.token = token;
        this.context = context;
        this.start = start;
        this.end = end;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected void load() {
        if (token != null) {
            disposable = api().getCaseRewardList("Bearer " + token, start, end, page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CaseRewardRecordListResponse>() {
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
                        public void onSuccess(CaseRewardRecordListResponse response) {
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
