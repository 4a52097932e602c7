/*
 * Screen contract extending IBaseView that provides a Context, a token and a TourCarRequest, and
 * receives a CarInstantResponse through callCarSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.TourCarRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ITourCarView extends IBaseView {

    Context getContext();

    String getToken();

    TourCarRequest getTourCarRequest();

    void callCarSuccess(CarInstantResponse response);
}
