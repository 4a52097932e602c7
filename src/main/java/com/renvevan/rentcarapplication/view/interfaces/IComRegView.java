/*
 * Screen contract extending IBaseView that exposes its Context through getViewContext rather than
 * getContext. It supplies a ComRegisterRequest and receives a plain String.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IComRegView extends IBaseView {

    void regSuccess(String response);

    Context getViewContext();

    ComRegisterRequest getComRegisterReq();

}
