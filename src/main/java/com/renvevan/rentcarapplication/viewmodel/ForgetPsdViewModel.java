/*
 * Runs a password reset. initModel builds a ForgetPsdModel from the view's reset request and
 * context, registers as listener and starts the load. A ComRegisterResponse goes to
 * psdMofidySuccess and an error string to showFailure, each only while a view is attached.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ForgetPsdModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IForgetPsdView;

public class ForgetPsdViewModel extends MvmBaseViewModel<IForgetPsdView, ForgetPsdModel>
        implements IModelListener<ComRegisterResponse> {
    @Override
    public void onLoadFinish(BaseModel m, ComRegisterResponse result) {
        if (getPageView() != null) {
            getPageView().psdMofidySuccess(result);
        }
    }

    @Override
    public void detachUi() {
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

    @Override
    public void initModel() {
        // Reads the view without a null check, so initModel must be called while a view is
        // attached.
        model = new ForgetPsdModel(getPageView().getResetPsdRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }
}
