/*
 * Screen contract extending IBaseView that supplies a Context, a token and an int case id, and
 * receives a CarTrackResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarTrackResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IShowCarTrackView extends IBaseView {

    Context getContext();

    String getToken();

    int getCasesId();

    void getDataSuccess(CarTrackResponse response);

}
