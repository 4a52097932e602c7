/*
 * Drives the company login screen. initModel builds a LoginModel from the view's company login
 * request and context, registers for its LoginResponse and starts the load. The callbacks pass
 * success to loginComSuccess and an error to showFailure, only while a view is attached.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.LoginModel;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IComLoginView;

public class ComLoginViewModel extends MvmBaseViewModel<IComLoginView, LoginModel>
        implements IModelListener<LoginResponse> {
    @Override
    public void initModel() {
        model = new LoginModel(getPageView().getComLoginRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel m, LoginResponse result) {
        if (getPageView() != null) {
            getPageView().loginComSuccess(result);
        }
    }

    @Override
    public void detachUi() {
        // The null check covers detaching before initModel created a model.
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
