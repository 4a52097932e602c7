/*
 * Handles the designated-driver flow with the token as a Bearer header: load() submits the driver
 * request, and getMemInfo() reads the member's profile. Both run on the IO scheduler, answer on
 * the main thread and end in done() or fail(). The driver request passes a failure label as the
 * first argument; the profile call passes an empty one. The two calls share the disposable field,
 * and cancel() stops whichever request it holds last. Unlike the call-car model, nothing here is
 * added to disposables.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Designated-driver model. load() submits the call request and getMemInfo() fetches the member's
 * current info; both report through BaseModel's loadSuccess and loadFail.
 */
public class DriveCallCarModel extends BaseModel {

    private String token;
    private Context context;
    private Disposable disposable;
    //整個叫車物件
    private DriveCarRequest driveCarRequest;

    /**
     * Driver-call constructor; load() sends driveCarRequest.
     */
    public DriveCallCarModel(String token, DriveCarRequest driveCarRequest, Context context) {
        this.token = token;
        this.driveCarRequest = driveCarRequest;
        this.context = context;
    }

    //獲得用戶即時資訊
    public DriveCallCarModel(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    @Override
    protected void load() {
        // The check is on the request, so a model built with the two-argument constructor does
        // nothing on load().
        if (driveCarRequest != null) {
            // The reply shares CarInstantResponse with the call-car requests.
            disposable = api().driveCar("Bearer " + token, driveCarRequest)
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
                            // The same label as the one used in onSuccess.
                            fail(context, "叫車失敗：", e);
                        }

                        @Override
                        public void onSuccess(CarInstantResponse response) {
                            done("叫車失敗：", response.getCode(), response.getMessage(), response);
                        }
                    }));
        }
    }

    //取得用戶即時資訊
    public void getMemInfo() {
        // Checks the token rather than a request, since the profile call sends only the header.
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
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
