/*
 * Screen contract extending IBaseView that names its Context getter getViewContext. It supplies a
 * SpeRegisterRequest and an OkHttp MultipartBody.Part, and receives a plain String.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.SpeRegisterRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

import okhttp3.MultipartBody;

public interface ISpecialRegView extends IBaseView {

    void regSuccess(String response);

    Context getViewContext();

    SpeRegisterRequest getSpeRegisterReq();

    MultipartBody.Part getPart();
}
