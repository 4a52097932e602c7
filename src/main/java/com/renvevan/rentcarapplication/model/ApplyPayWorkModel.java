/*
 * Works on the case rewards of a period between start and end: a trial calculation, the claim, and
 * the running total up to yesterday. Each request carries the token as a Bearer header, runs on
 * the IO scheduler, delivers on the main thread and ends in done() or fail(). Every subscription
 * is stored in the disposable field and also added to the inherited disposables collection.
 * cancel() reaches the latest one directly, and BaseModel holds the rest. The two-argument
 * constructor leaves start and end null, which suits sumToYesterdayReward(), the only call that
 * does not send them.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CaseRewardApplyResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardLeftResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardTryResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Case rewards of a period: load() works out the sum, applyCaseReward() applies for it and
 * sumToYesterdayReward() gets the total up to yesterday. All report through the same loadSuccess
 * and loadFail, so the caller tells results apart by the response type.
 */
public class ApplyPayWorkModel extends BaseModel {

    private String token;
    private Context context;
    private String start;
    private String end;
    private Disposable disposable;

    /**
     * Period form, needed by load() and applyCaseReward(), which send start and end as given.
     */
    public ApplyPayWorkModel(String token, Context context, String start, String end) {
        this.token = token;
        this.context = context;
        this.start = start;
        this.end = end;
    }

    /**
     * Token-only form; start and end stay null.
     */
    public ApplyPayWorkModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    //試算期間回饋金
    @Override
    protected void load() {
        if (token != null) {
            // Sends the same start and end as applyCaseReward(), so on one instance the trial and
            // the later claim cover the same period.
            disposable = api().getCaseRewardTry("Bearer " + token, start, end)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CaseRewardTryResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            fail(context, "", e);
                        }

                        @Override
                        public void onSuccess(CaseRewardTryResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
            // The field is overwritten by the next request, while the collection receives every
            // subscription.
            disposables.add(disposable);
        }
    }

    //申請期間回饋金
    public void applyCaseReward() {
        if (token != null) {
            // With the token-only constructor, both start and end are sent as null here.
            disposable = api().getCaseRewardApply("Bearer " + token, start, end)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CaseRewardApplyResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            fail(context, "", e);
                        }

                        @Override
                        public void onSuccess(CaseRewardApplyResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
            disposables.add(disposable);
        }
    }

    //累計至昨日回饋金
    public void sumToYesterdayReward() {
        if (token != null) {
            // Needs only the token, which is why the two-argument constructor is enough for this
            // call.
            disposable = api().getSumToYesterdayReward("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CaseRewardLeftResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            fail(context, "", e);
                        }

                        @Override
                        public void onSuccess(CaseRewardLeftResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
            disposables.add(disposable);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
