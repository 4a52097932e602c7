/*
 * Screen contract extending IBaseView that supplies only a Context and a token. It receives a
 * RunningCaseResponse, a UserAnnounceResponse, and a ComRegisterResponse through
 * deleteOneAnnounceSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseResponse;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IRunningCaseComView extends IBaseView {

    Context getContext();

    String getToken();

    void getRunningCaseSuccess(RunningCaseResponse response);

    void getUserAnnounceSuccess(UserAnnounceResponse response);

    void deleteOneAnnounceSuccess(ComRegisterResponse response);

}
