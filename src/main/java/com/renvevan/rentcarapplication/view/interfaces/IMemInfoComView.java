/*
 * Screen contract extending IBaseView that supplies a Context, a token and a MemInfoModifyRequest.
 * It has three result callbacks: one for the fetched MemProfileResponse, one for logout carrying a
 * ComRegisterResponse, and one carrying a MemInfoModifyResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IMemInfoComView extends IBaseView {

    Context getContext();

    String getToken();

    MemInfoModifyRequest getMemInfoModifyRequest();

    void getMemInfoSuccess(MemProfileResponse response);

    void logoutSuccess(ComRegisterResponse response);

    void modifyMemInfoSuccess(MemInfoModifyResponse response);

}
