/*
 * Builds two authorized requests from the same token and list of case-day strings, each sent on
 * the IO scheduler and answered on the main thread. load() asks for the fee breakdown of those
 * days, and getApplyBill() submits the claim with the chosen payment method. Each passes its
 * response to BaseModel's done() or its error to fail(). Both write their subscription into the
 * one disposable field, which cancel() hands to EasyHttp, so the field holds whichever request
 * started last. With a null token neither method sends anything or calls back.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ApplyPayDetailResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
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

    /**
     * The three-argument form leaves paymentMethod null, which is enough for load().
     * getApplyBill() sends paymentMethod as it stands, so the bill flow needs the four-argument
     * constructor.
     */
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
            // toArray(new String[0]) lets the list size the array: a list of two case days becomes
            // a String[2] in list order, and an empty list sends an empty array.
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
                            // The first argument is left empty here, whereas the call-car models
                            // pass a failure label in that slot.
                            fail(context, "", e);
                        }

                        @Override
                        public void onSuccess(ApplyPayDetailResponse response) {
                            // onSuccess does not check the code itself; the code, the message and
                            // the whole response all go to done().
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
                            fail(context, "", e);
                        }

                        @Override
                        public void onSuccess(ComRegisterResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // super.cancel() runs first, then only the subscription currently held in disposable is
        // cancelled.
        EasyHttp.cancelSubscription(disposable);
    }
}
