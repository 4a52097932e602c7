/*
 * Issues the rider's call-car requests with the token as a Bearer header: an immediate call, a
 * booked call, the member's profile and the saved quick-call settings. Each runs on the IO
 * scheduler, is answered on the main thread and reaches BaseModel through done() or fail(). The
 * immediate call passes a failure label as the first argument, where the others pass an empty
 * string. Every subscription is stored in the one disposable field and added to disposables, and
 * cancel() stops the field's current one after BaseModel's cancel. The token-only constructor
 * suits every method except load(), which needs the call request.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Call-car screen model: load() calls a car now, getMemInfo() fetches the member's info,
 * getFastSettingLists() the saved quick-call settings and speAppointCallCar() books a ride. All
 * report through loadSuccess and loadFail, so the caller tells results apart by the response type.
 */
public class ComCallCarInfoModel extends BaseModel {

    private String token;
    private Context context;
    private Disposable disposable;
    //整個叫車物件
    private CarInstantRequest carInstantRequest;

    /**
     * Constructor for the immediate call; carInstantRequest is what load() sends.
     */
    public ComCallCarInfoModel(String token, CarInstantRequest carInstantRequest, Context context) {
        this.token = token;
        this.carInstantRequest = carInstantRequest;
        this.context = context;
    }

    /**
     * Leaves carInstantRequest null, so load() does nothing while the profile, settings and
     * booking calls still work.
     */
    public ComCallCarInfoModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    //即時叫車
    @Override
    protected void load() {
        // The guard tests only the request; the header is built from token as it stands.
        if (carInstantRequest != null) {
            disposable = api().carInstant("Bearer " + token, carInstantRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CarInstantResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            // The same label as in onSuccess, so both paths into BaseModel carry
                            // it.
                            fail(context, "叫車失敗：", e);
                        }

                        @Override
                        public void onSuccess(CarInstantResponse response) {
                            done("叫車失敗：", response.getCode(), response.getMessage(), response);
                        }
                    }));
            // Also kept in disposables, since the field is replaced by whichever request starts
            // next.
            disposables.add(disposable);
        }
    }

    //取得用戶即時資訊
    public void getMemInfo() {
        // The profile and settings calls check the token, while load() and the booking check their
        // request.
        if (token != null) {
            disposable = api().getMemInfo("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<MemProfileResponse>() {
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
                        public void onSuccess(MemProfileResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
            disposables.add(disposable);
        }
    }

    //取得快速叫車設定
    public void getFastSettingLists() {
        if (token != null) {
            // Arrives as a SettingResponse, which is how the caller tells it apart from the
            // profile result that also comes through done().
            disposable = api().getSettingList("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<SettingResponse>() {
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
                        public void onSuccess(SettingResponse response) {
                            done("", response.getCode(), response.getMessage(), response);
                        }
                    }));
            disposables.add(disposable);
        }
    }

    //預約叫車
    public void speAppointCallCar(CarBookRequest carBookRequest) {
        // The booking request is a parameter rather than a field, so one model can book several
        // times; each call replaces disposable.
        if (carBookRequest != null) {
            disposable = api().carBooked("Bearer " + token, carBookRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context, new CallBack<CarInstantResponse>() {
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
                        public void onSuccess(CarInstantResponse response) {
                            // Shares CarInstantResponse with the immediate call but passes an
                            // empty label where load() passes the failure label.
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
