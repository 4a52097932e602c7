/*
 * Handles the company member profile page with three requests: loading the profile, saving an edit
 * built from getMemInfoModifyRequest, and logging out. Each request creates a fresh
 * MemInfoComModel in the shared model field, with this view model as listener. onLoadFinish routes
 * each result by runtime type to the profile, modify or logout view method.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.MemInfoComModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IMemInfoComView;

public class MemInfoComViewModel extends MvmBaseViewModel<IMemInfoComView, MemInfoComModel>
        implements IModelListener<Object> {
    @Override
    public void onLoadFinish(BaseModel m, Object result) {
        if (getPageView() != null) {
            // The checks run in order and stop at the first match; a result of any other type
            // makes no view call.
            if(result instanceof MemProfileResponse){
                MemProfileResponse memProfileResponse = (MemProfileResponse)result;
                getPageView().getMemInfoSuccess(memProfileResponse);
            } else if(result instanceof MemInfoModifyResponse) {
                MemInfoModifyResponse memInfoModifyResponse = (MemInfoModifyResponse)result;
                getPageView().modifyMemInfoSuccess(memInfoModifyResponse);
            } else if(result instanceof ComRegisterResponse) {
                ComRegisterResponse comRegisterResponse = (ComRegisterResponse)result;
                getPageView().logoutSuccess(comRegisterResponse);
            }

        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Only the model assigned last is unregistered, since each request replaces the field.
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel m, String error) {
        if (getPageView() != null) {
            // Errors from all three requests share showFailure.
            getPageView().showFailure(error);
        }
    }

    @Override
    public void initModel() {

        model = new MemInfoComModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void modifyComMemInfo() {
        // Only the edit path uses the constructor that carries the modify request; load and logout
        // use the token-and-context one.
        model = new MemInfoComModel(getPageView().getToken(), getPageView().getContext(), getPageView().getMemInfoModifyRequest());
        model.register(this);
        model.modifyComMemInfo();
    }

    public void userLogoutModel() {

        model = new MemInfoComModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.userLogout();
    }
}
