/*
 * Screen contract extending IBaseView that supplies a Context, a token and a type string. It
 * receives a RecordResponse and a LostResponse, and gets plain String bodies for its cancel,
 * blacklist and rating callbacks.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.LostResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IRecordInfoView extends IBaseView {

    Context getContext();

    String getToken();

    String getType();

    void getDataSuccess(RecordResponse response);

    void lostThingSuccess(LostResponse response);

    void recordCancelCarSuccess(String body);

    void addBlackListSuccess(String body);

    void driverRatingSuccess(String body);

}
