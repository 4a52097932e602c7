/*
 * Screen contract extending IBaseView that supplies a Context, a token and a DriveCarRequest. It
 * receives a MemProfileResponse and a CarInstantResponse through two separate callbacks.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IDriveCarView extends IBaseView {
    Context getContext();

    String getToken();

    DriveCarRequest getDriveCarRequest();

    void getMemInfoSuccess(MemProfileResponse response);

    void callCarSuccess(CarInstantResponse response);

}
