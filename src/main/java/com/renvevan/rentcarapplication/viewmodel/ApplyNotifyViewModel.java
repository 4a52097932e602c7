/*
 * Backs an announcement page. initModel loads the user's announcements through ApplyNotifyModel,
 * and initDeleteNotifyModel builds a model carrying one announcement id and calls
 * deleteOnePayNotify. Each path registers this object as listener on a freshly built model.
 * onLoadFinish sends UserAnnounceResponse to the list callback and ComRegisterResponse to the
 * delete callback, and failures go to showFailure only while a view is attached.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ApplyNotifyModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IApplyNotifyComView;

public class ApplyNotifyViewModel extends MvmBaseViewModel<IApplyNotifyComView, ApplyNotifyModel> implements IModelListener<Object> {

    public ApplyNotifyViewModel() {
    }

    @Override
    public void initModel() {
        model = new ApplyNotifyModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * The id travels in the model's constructor, not in the delete call, so each deletion needs a
     * new model.
     */
    public void initDeleteNotifyModel(String id){
        model = new ApplyNotifyModel(getPageView().getToken(),getPageView().getContext(),id);
        model.register(this);
        model.deleteOnePayNotify();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if(getPageView()==null) return;
        if(data instanceof UserAnnounceResponse){
            UserAnnounceResponse userAnnounceResponse = (UserAnnounceResponse) data;
            getPageView().getUserAnnounceSuccess(userAnnounceResponse);
        }else if(data instanceof ComRegisterResponse){
            ComRegisterResponse comRegisterResponse = (ComRegisterResponse) data;
            getPageView().deleteOneAnnounceSuccess(comRegisterResponse);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null){
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errorMsg) {
        if(getPageView()!=null){
            getPageView().showFailure(errorMsg);
        }
    }

}
