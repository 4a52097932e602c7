/*
 * Fetches a rejected member profile and resubmits corrected data for it, reporting each outcome
 * through BaseModel's loadSuccess and loadFail with a fixed prefix per operation. The first
 * constructor serves load(); the second serves modifySpeMemInfo() and chooses between a plain
 * request and a multipart upload depending on whether a file part was given. Both requests use an
 * EasyHttp client built on the MMKV apiUrl base. Both send no Bearer token. They share a single
 * Disposable that cancel() releases.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.text.TextUtils;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.RejectedSpeMemModifyRequest;
import com.renvevan.rentcarapplication.model.bean.RejectedSpeMemRequest;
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

/**
 * Built with RejectedSpeMemRequest for load(), or with RejectedSpeMemModifyRequest plus an
 * optional file for modifySpeMemInfo(); each path uses only the fields its constructor filled.
 */
public class RejectedSpeMemModel extends BaseModel{
    private RejectedSpeMemRequest rejectedSpeMemRequest;
    private Context context;
    private Disposable disposable;
    private RejectedSpeMemModifyRequest rejectedSpeMemModifyRequest;
    /**
     * Whether this is null decides which modify endpoint modifySpeMemInfo() calls.
     */
    private MultipartBody.Part file;

    public RejectedSpeMemModel(RejectedSpeMemRequest rejectedSpeMemRequest, Context context){
        this.rejectedSpeMemRequest = rejectedSpeMemRequest;
        this.context = context;
    }

    public RejectedSpeMemModel(RejectedSpeMemModifyRequest rejectedSpeMemModifyRequest, MultipartBody.Part file, Context context){
        this.file = file;
        this.rejectedSpeMemModifyRequest = rejectedSpeMemModifyRequest;
        this.context = context;
    }

    @Override
    protected void load() {
        // Only the request object is sent, with no Authorization header. The base URL comes from
        // MMKV apiUrl or the default.
        disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).rejectedSpeMemInfo(rejectedSpeMemRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubsciber<>(context,new CallBack<MemProfileResponse>(){

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors here only report a message; unlike RecordInfoModel, no stored
                        // session data is cleared.
                        loadFail("個人資料獲取："+e.getMessage());
                    }

                    @Override
                    public void onSuccess(MemProfileResponse s) {
                        // 0 passes the whole MemProfileResponse on; 500 or 502 give a fixed
                        // message; any other code forwards the server's message after the prefix.
                        if(s.getCode()==0){
                            loadSuccess(s);
                        }else if(s.getCode()==500 || s.getCode()==502){
                            loadFail("個人資料獲取：目前維護中，請稍候使用");
                        }else {
                            loadFail("個人資料獲取："+s.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        super.cancel();
        // disposable is also assigned by modifySpeMemInfo(), so it holds whichever request started
        // last, and only that one is cancelled here.
        EasyHttp.cancelSubscription(disposable);
    }

    /**
     * Wraps a string as a text/plain multipart body. Numeric fields reach here already turned into
     * text by concatenation.
     */
    private RequestBody toRequestBody(String value){
        RequestBody body=RequestBody.create(MediaType.parse("text/plain"),value);
        return body;
    }

    public  void modifySpeMemInfo(){
        // Declared as a raw Observable so that either endpoint's result can be stored in it. This
        // is why the subscription result is cast to Disposable below.
        Observable observable=null;
        if(file==null){
            // Without a file, the whole request object goes to the no-file endpoint, and none of
            // the field rules below apply.
            observable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).rejectedSpeMemModifyInfoNoFile(rejectedSpeMemModifyRequest);
        }else if(file!=null){
            // multipart upload: every field is sent as a text/plain part next to the file
            Map<String,RequestBody> params=new HashMap<>();
            params.clear();
            // Fields in this group are left out of the map when TextUtils.isEmpty is true for
            // them, meaning null or an empty string, so the server receives no part for them.
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getAccount())) { params.put("account",toRequestBody(rejectedSpeMemModifyRequest.getAccount()));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getPassword())) { params.put("password",toRequestBody(rejectedSpeMemModifyRequest.getPassword()));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getName())) {params.put("name",toRequestBody(rejectedSpeMemModifyRequest.getName()));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getPhone())) {params.put("phone",toRequestBody(rejectedSpeMemModifyRequest.getPhone()));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getContactor())) {params.put("contactor",toRequestBody(rejectedSpeMemModifyRequest.getContactor()));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getContact_phone())) {params.put("contact_phone",toRequestBody(rejectedSpeMemModifyRequest.getContact_phone()));}
            // alt_phone_1, alt_phone_2 and address are always sent; a blank value becomes an empty
            // part rather than being omitted.
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getAlt_phone_1())) {params.put("alt_phone_1",toRequestBody(rejectedSpeMemModifyRequest.getAlt_phone_1()));}else {params.put("alt_phone_1",toRequestBody(""));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getAlt_phone_2())) {params.put("alt_phone_2",toRequestBody(rejectedSpeMemModifyRequest.getAlt_phone_2()));}else {params.put("alt_phone_2",toRequestBody(""));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getAddress())) {params.put("address",toRequestBody(rejectedSpeMemModifyRequest.getAddress()));}else {params.put("address",toRequestBody(""));}
            // reward and payment_method are always sent, converted to text by string
            // concatenation, so a reward of 3 becomes the part text 3.
            params.put("reward",toRequestBody(""+rejectedSpeMemModifyRequest.getReward()));
            params.put("payment_method",toRequestBody(""+rejectedSpeMemModifyRequest.getPayment_method()));
            // new_password and payment_account follow the omit-when-empty rule, like the first
            // group.
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getNew_password())) {params.put("new_password",toRequestBody(rejectedSpeMemModifyRequest.getNew_password()));}
            if(!TextUtils.isEmpty(rejectedSpeMemModifyRequest.getPayment_account())) {params.put("payment_account",toRequestBody(rejectedSpeMemModifyRequest.getPayment_account()));}
            // The file goes as its own part, and the map supplies every other named part.
            observable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.rideservice.example/api/")).build().create(ApiManager.class).rejectedSpeMemModifyInfo(file,params);
        }

        if(observable!=null){
            // Overwrites the subscription stored by load(), if any; cancel() then reaches only
            // this request.
            disposable = (Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context,new CallBack<MemInfoModifyResponse>(){

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Uses its own fixed prefix so a listener can tell update failures
                            // from fetch failures.
                            loadFail("個人資料更新："+e.getMessage());
                        }

                        @Override
                        public void onSuccess(MemInfoModifyResponse s) {
                            // Same three-way code mapping as load(); a code of 0 passes the
                            // MemInfoModifyResponse to loadSuccess.
                            if(s.getCode()==0){
                                loadSuccess(s);
                            }else if(s.getCode()==500 || s.getCode()==502){
                                loadFail("個人資料更新：目前維護中，請稍候使用");
                            }else {
                                loadFail("個人資料更新："+s.getMessage());
                            }
                        }
                    }));
        }
    }
}
