/*
 * Screen contract extending IBaseView that supplies a Context and a LoginRequest, with no token,
 * and receives a LoginResponse through loginSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ILoginView extends IBaseView {

    Context getContext();

    LoginRequest getLoginRequest();

    void loginSuccess(LoginResponse response);
}
