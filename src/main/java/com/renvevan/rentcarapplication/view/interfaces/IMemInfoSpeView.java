/*
 * Screen contract extending IBaseView that supplies a token, a MemInfoModifyRequest through
 * getSpeMemInfoModifyRequest, and an OkHttp MultipartBody.Part file. It receives a
 * MemProfileResponse, a ComRegisterResponse through logoutSuccess, and a MemInfoModifyResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

import okhttp3.MultipartBody;

public interface IMemInfoSpeView extends IBaseView {

    Context getContext();

    String getToken();

    MemInfoModifyRequest getSpeMemInfoModifyRequest();

    /**
     * The multipart part goes alongside the request object rather than inside it, so an
     * implementer has to supply both.
     */
    MultipartBody.Part getPartFile();

    void getSpeMemInfoSuccess(MemProfileResponse response);

    void logoutSuccess(ComRegisterResponse response);

    void modifySpeMemInfoSuccess(MemInfoModifyResponse response);

}
