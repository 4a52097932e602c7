/*
 * Screen contract extending IBaseView with no token getter. It supplies an OkHttp
 * MultipartBody.Part and two request objects, a RejectedSpeMemRequest and a
 * RejectedSpeMemModifyRequest. It receives a MemProfileResponse and a MemInfoModifyResponse, the
 * same response types used by the other member-info screens.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.RejectedSpeMemModifyRequest;
import com.renvevan.rentcarapplication.model.bean.RejectedSpeMemRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

import okhttp3.MultipartBody;

public interface IRejectedSpeMemView extends IBaseView {

    Context getContext();

    MultipartBody.Part getPartFile();

    void getSpeMemInfoSuccess(MemProfileResponse response);

    void modifySpeMemInfoSuccess(MemInfoModifyResponse response);

    RejectedSpeMemRequest getRejectedSpeMemRequest();

    RejectedSpeMemModifyRequest getRejectedSpeMemModifyRequest();
}
