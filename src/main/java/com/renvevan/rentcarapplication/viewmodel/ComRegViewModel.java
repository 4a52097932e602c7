/*
 * initModel builds the model from the page's request and context, registers itself as listener and
 * starts the load, so the page must already be attached when it runs. detachUi unregisters it
 * after the base class has cancelled the requests, and both callbacks check for an attached page
 * before forwarding a result.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ComRegModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IComRegView;

/**
 * View model for common registration. On success it hands only the server message to the view.
 */
public class ComRegViewModel extends MvmBaseViewModel<IComRegView, ComRegModel> implements IModelListener<ComRegisterResponse>
{
    @Override
    public void initModel() {
        model = new ComRegModel(getPageView().getComRegisterReq(),getPageView().getViewContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if(model!=null)
        {
            // Without this, the model would keep a reference to this view model and would still
            // call it on a later load.
            this.model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, ComRegisterResponse data) {
        if (getPageView() != null)
        {
            getPageView().regSuccess(data.getMessage());
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
