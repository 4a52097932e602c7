/*
 * Drives the login screen. initModel builds a LoginModel from the view's login request and
 * context, registers for its LoginResponse and starts the load. Success goes to loginSuccess and
 * errors go to showFailure, each skipped when no view is attached.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.LoginModel;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ILoginView;

public class LoginViewModel extends MvmBaseViewModel<ILoginView, LoginModel>
        implements IModelListener<LoginResponse> {

    @Override
    public void initModel() {
        model = new LoginModel(getPageView().getLoginRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel m, LoginResponse result) {
        if (getPageView() != null) {
            getPageView().loginSuccess(result);
        }
    }

    @Override
    public void detachUi() {
        // Calls super.detachUi() before removing the listener; the null check covers detaching
        // before initModel ran.
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel m, String error) {
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
