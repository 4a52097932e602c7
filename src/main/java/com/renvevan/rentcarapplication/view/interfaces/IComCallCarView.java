/*
 * Screen contract extending IBaseView built around one CarInstantRequest. Both
 * appointCallCarSuccess and callCarSuccess take the same CarInstantResponse type, so an
 * implementer can only tell the two results apart by which callback fires. Two further callbacks
 * deliver a member profile and a SettingResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IComCallCarView extends IBaseView {

    Context getContext();

    String getToken();

    CarInstantRequest getCarInstantRequest();

    void appointCallCarSuccess(CarInstantResponse response);

    void callCarSuccess(CarInstantResponse response);

    void getMemInfoSuccess(MemProfileResponse response);

    void getSettingListSuccess(SettingResponse response);

}
