/*
 * Handles the special member profile page through SpeMemInfoModel. Load, edit and logout each
 * create a new model in the shared field, register this listener and call one request.
 * onLoadFinish sorts results by runtime type into getSpeMemInfoSuccess, modifySpeMemInfoSuccess or
 * logoutSuccess, and drops any other type.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.SpeMemInfoModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IMemInfoSpeView;

public class MemInfoSpeViewModel extends MvmBaseViewModel<IMemInfoSpeView, SpeMemInfoModel>
        implements IModelListener<Object> {
    @Override
    public void onLoadFinish(BaseModel m, Object result) {
        if (getPageView() != null) {
            // The checks run in order and stop at the first match, so each result reaches at most
            // one view method.
            if(result instanceof MemProfileResponse){
                MemProfileResponse memProfileResponse = (MemProfileResponse)result;
                getPageView().getSpeMemInfoSuccess(memProfileResponse);
            } else if(result instanceof MemInfoModifyResponse) {
                MemInfoModifyResponse memInfoModifyResponse = (MemInfoModifyResponse)result;
                getPageView().modifySpeMemInfoSuccess(memInfoModifyResponse);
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
            // Unregisters only from the model assigned last, since each request replaces the
            // field.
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

        model = new SpeMemInfoModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void modifySpeMemInfo() {
        // The edit model also takes the view's part file alongside the modify request, unlike the
        // load and logout models.
        model = new SpeMemInfoModel(getPageView().getToken(), getPageView().getContext(), getPageView().getPartFile(), getPageView().getSpeMemInfoModifyRequest());
        model.register(this);
        model.modifySpeMemInfo();
    }

    public void userLogoutModel() {

        model = new SpeMemInfoModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.userLogout();
    }

}
