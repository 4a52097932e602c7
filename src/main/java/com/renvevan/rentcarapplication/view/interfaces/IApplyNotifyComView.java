/*
 * Screen contract extending IBaseView whose inputs are only a Context and a token. It receives a
 * UserAnnounceResponse, and a ComRegisterResponse through deleteOneAnnounceSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IApplyNotifyComView extends IBaseView {

    Context getContext();

    String getToken();

    void getUserAnnounceSuccess(UserAnnounceResponse response);

    void deleteOneAnnounceSuccess(ComRegisterResponse response);
}
