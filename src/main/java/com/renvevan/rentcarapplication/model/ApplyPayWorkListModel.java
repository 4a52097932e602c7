/*
 * Fetches one page of reward-bearing cases between start and end for the token's account, using
 * the page and pageSize given to the constructor. load() runs the call on the IO scheduler and
 * delivers on the main thread. It forwards the response to done() or the error to fail(), and
 * cancel() stops the stored subscription. There are no setters, so a different page or period
 * needs a new model.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CaseRewardRecordListResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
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
    /**
     * page and pageSize are sent unchanged, with no range check in this class.
     */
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
        // With a null token, load() returns without a request or a callback, so the caller gets no
        // result at all.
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
                            fail(context, "", e);
                        }

                        @Override
                        public void onSuccess(CaseRewardRecordListResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
