/*
 * Screen contract extending IBaseView that gives a Context and a token. It receives a
 * BlackListResponse, or a plain String through deleteBlackSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.BlackListResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IBlackListView extends IBaseView {

    Context getContext();

    String getToken();

    void getDataSuccess(BlackListResponse response);

    void deleteBlackSuccess(String value);

}
