/*
 * Screen contract extending IBaseView that needs no token: it offers a Context and a LoginRequest,
 * and receives a LoginResponse through loginComSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IComLoginView extends IBaseView {

    Context getContext();

    LoginRequest getComLoginRequest();

    void loginComSuccess(LoginResponse response);

}
