/*
 * Submits a carry-car request to the API. It is sent as a request object when there is no file,
 * and as a multipart upload with the non-empty fields as text parts when a file part is supplied.
 * load chooses the endpoint from whether file is null, and both paths then share one subscription
 * on the io scheduler with callbacks on the main thread. Results reach BaseModel's loadSuccess or
 * loadFail, and one fixed session error also logs the user out. cancel stops the pending request.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.CarryCarRequest;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarryCarModel extends BaseModel {
    /**
     * Fields to send; when this is null, load sends nothing and reports nothing.
     */
    private CarryCarRequest carryCarRequest;
    private Context context;
    private Disposable disposable;
    private String token;
    /**
     * Optional attachment; whether it is present is the only thing that decides which of the two
     * endpoints is used.
     */
    private MultipartBody.Part file;

    public CarryCarModel(String token, CarryCarRequest carryCarRequest, Context context, MultipartBody.Part file){
        this.token = token;
        this.carryCarRequest = carryCarRequest;
        this.context = context;
        this.file = file;
    }

    /**
     * Wraps a string as a text/plain body so it can go into the multipart field map.
     */
    private RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    @Override
    protected void load() {
        if (carryCarRequest != null){
            // Both branches below assign this, so the shared subscription code after them always
            // has an observable to subscribe to.
            Observable<CarInstantResponse> carInstantResponseObservable = null;
            if (file == null){
                carInstantResponseObservable = EasyHttp.custom()
                        .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.app-server.example/api/"))
                        .build().create(ApiManager.class).carryCarNotFile("Bearer " + token, carryCarRequest);
            }else if (file != null){
                // Multipart upload: send only the non-empty fields as text parts
                Map<String, RequestBody> param = new HashMap<>();
                param.clear();
                // Empty or null strings are left out of the map rather than sent as blank parts.
                if (!TextUtils.isEmpty(carryCarRequest.getAwaited_address())){
                    param.put("awaited_address", toRequestBody(carryCarRequest.getAwaited_address()));
                }
                // Coordinates use 0 to mean not set, so an exact 0 is never sent. A nonzero value
                // is sent as its decimal text through string concatenation; for example, 121.5
                // becomes "121.5".
                if (carryCarRequest.getLongitude() != 0){
                    param.put("longitude", toRequestBody(carryCarRequest.getLongitude() + ""));
                }
                if (carryCarRequest.getLatitude() != 0){
                    param.put("latitude", toRequestBody(carryCarRequest.getLatitude() + ""));
                }
                if (!TextUtils.isEmpty(carryCarRequest.getDestination())){
                    param.put("destination", toRequestBody(carryCarRequest.getDestination()));
                }
                if (!TextUtils.isEmpty(carryCarRequest.getPayment_method())){
                    param.put("payment_method", toRequestBody(carryCarRequest.getPayment_method()));
                }
                if (!TextUtils.isEmpty(carryCarRequest.getPhone())){
                    param.put("phone", toRequestBody(carryCarRequest.getPhone()));
                }
                if (!TextUtils.isEmpty(carryCarRequest.getDelivery_description())){
                    param.put("delivery_description", toRequestBody(carryCarRequest.getDelivery_description()));
                }
                // The file part and the field map go to carryCar together, with the base URL
                // looked up the same way as on the other path.
                carInstantResponseObservable = EasyHttp.custom()
                        .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.app-server.example/api/"))
                        .build().create(ApiManager.class).carryCar("Bearer " + token, file,
                        param);
            }

            // One subscription serves both endpoints: the network work runs on the io scheduler,
            // and the callbacks run on the main thread so listeners can touch views.
            disposable = carInstantResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<CarInstantResponse>(context, new CallBack<CarInstantResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The error is reported before the session check, so the listener
                            // always hears about it.
                            loadFail(e.getMessage());
                            // Session expired: clear stored login data and return to the login guide
                            if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                                // The stored login state and the cached call-car data are wiped so
                                // the app treats the user as logged out.
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin", false);
                                MMKV.defaultMMKV().encode("fcm_token", "");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                Intent intent =new Intent(context, RegLoginGuideActivity.class);
                                // NEW_TASK allows starting from a non-Activity Context, and
                                // CLEAR_TASK removes the back stack of screens that were logged
                                // in.
                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(CarInstantResponse carInstantResponse) {
                            // Code 0 passes the CarInstantResponse on, 500 or 502 become the fixed
                            // maintenance message, and any other code forwards the server's own
                            // message.
                            if (carInstantResponse.getCode() == 0){
                                loadSuccess(carInstantResponse);
                            }else if (carInstantResponse.getCode() == 500 || carInstantResponse.getCode() == 502){
                                loadFail("目前維護中，請稍候使用");
                            }else {
                                loadFail(carInstantResponse.getMessage());
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        // The base cancellation runs first, and then the network subscription is disposed.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
