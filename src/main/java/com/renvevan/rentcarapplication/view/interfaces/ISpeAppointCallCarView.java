/*
 * Screen contract extending IBaseView that provides a Context, a token and a CarBookRequest, and
 * receives a CarInstantResponse through callCarSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ISpeAppointCallCarView extends IBaseView {

    Context getContext();

    String getToken();

    CarBookRequest getCarBookRequest();


    void callCarSuccess(CarInstantResponse response);

}
