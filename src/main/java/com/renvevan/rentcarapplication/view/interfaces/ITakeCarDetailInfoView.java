/*
 * Screen contract extending IBaseView that supplies a Context, a token and an int case id. Its
 * callback receives only the nested TakeCarInfoDetailResponse.DataDTO, not the whole response.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.TakeCarInfoDetailResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ITakeCarDetailInfoView extends IBaseView {

    Context getContext();

    String getToken();

    int getCaseId();

    void getDataSuccess(TakeCarInfoDetailResponse.DataDTO data);
}
