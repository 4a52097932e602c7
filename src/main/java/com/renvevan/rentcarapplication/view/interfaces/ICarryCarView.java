/*
 * Screen contract extending IBaseView that supplies a Context, a token, a CarryCarRequest and an
 * OkHttp MultipartBody.Part file. It receives a CarInstantResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.CarryCarRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

import okhttp3.MultipartBody;

public interface ICarryCarView extends IBaseView {

    Context getContext();

    String getToken();

    MultipartBody.Part getFile();

    CarryCarRequest getCarryCarRequest();

    void callCarSuccess(CarInstantResponse response);

}
