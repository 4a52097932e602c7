/*
 * Screen contract extending IBaseView that needs no token: it supplies a Context and a
 * LoginRequest, and receives a LoginResponse through loginSpeSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ISpeLoginView extends IBaseView {

    Context getContext();

    LoginRequest getSpeLoginRequest();

    void loginSpeSuccess(LoginResponse response);

}
