/*
 * Screen contract extending IBaseView that supplies a Context, a token and the user position as a
 * Google Maps LatLng. It receives a MemProfileResponse and a NearDriversResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.NearDriversResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IMainView extends IBaseView {

    void getInfoSuccess(MemProfileResponse body);

    Context getContext();

    String getToken();

    LatLng getUserLocation();

    void getNearDriversSuccess(NearDriversResponse response);
}
