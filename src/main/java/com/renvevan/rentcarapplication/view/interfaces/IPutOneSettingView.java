/*
 * Screen contract extending IBaseView that supplies a token, an int setting id and a
 * PutOneSetRequest. It receives a OneSettingResponse, and a ComRegisterResponse through
 * putSettingSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.OneSettingResponse;
import com.renvevan.rentcarapplication.model.bean.PutOneSetRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IPutOneSettingView extends IBaseView {

    Context getContext();

    String getToken();

    int getSettingId();

    PutOneSetRequest getPutOneSetRequest();

    void getOneSettingSuccess(OneSettingResponse response);

    void putSettingSuccess(ComRegisterResponse response);

}
