/*
 * Screen contract extending IBaseView with no token getter. It supplies a TestCodeRequest and a
 * LoginRequest, receives plain String bodies for its two code callbacks, and receives a
 * LoginResponse for login.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.model.bean.TestCodeRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IAuthCodeView extends IBaseView {

    Context getContext();

    TestCodeRequest getTestCodeRequest();

    LoginRequest getLoginRequest();

    void getTestCodeSuccess(String body);

    void getCodeSuccess(String body);

    void commonLoginSuccess(LoginResponse response);
}
