/*
 * Screen contract extending IBaseView with no token getter. It supplies a Context and a
 * ResetPsdRequest, and receives a ComRegisterResponse through psdMofidySuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.ResetPsdRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IForgetPsdView extends IBaseView {

    Context getContext();

    void psdMofidySuccess(ComRegisterResponse response);

    ResetPsdRequest getResetPsdRequest();
}
