/*
 * Screen contract extending IBaseView that supplies a Context and a token, and receives a
 * SettingResponse through getDataSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ISettingListView extends IBaseView {

    Context getContext();

    String getToken();

    void getDataSuccess(SettingResponse response);

}
