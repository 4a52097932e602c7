/*
 * Screen contract extending IBaseView that offers a Context, a token and one CarInstantRequest.
 * Its appointCallCarSuccess and callCarSuccess share the CarInstantResponse type, so which method
 * is called is the only thing that separates them. It also receives a MemProfileResponse and a
 * SettingResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ISpeCallCarView extends IBaseView {

    Context getContext();

    String getToken();

    CarInstantRequest getCarInstantRequest();

    void appointCallCarSuccess(CarInstantResponse response);

    void callCarSuccess(CarInstantResponse response);

    void getMemInfoSuccess(MemProfileResponse response);

    void getSettingListSuccess(SettingResponse response);

}
