/*
 * Backs a pay-detail page with ApplyPayDetailModel. initModel loads details for the case times
 * read from the view, and initApplyBillModel submits a bill application built from a list of
 * strings and a total rate string. Both register this object as listener on a freshly built model.
 * onLoadFinish hands ApplyPayDetailResponse to getDataSuccess and ComRegisterResponse to
 * applyAmountSuccess, and failures reach showFailure.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ApplyPayDetailModel;
import com.renvevan.rentcarapplication.model.bean.ApplyPayDetailResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IApplyPayDetailView;

import java.util.ArrayList;

public class ApplyPayDetailViewModel extends MvmBaseViewModel<IApplyPayDetailView, ApplyPayDetailModel> implements IModelListener<Object> {

    public ApplyPayDetailViewModel() {
    }

    @Override
    public void initModel() {
        model = new ApplyPayDetailModel(getPageView().getToken(),getPageView().getContext(),getPageView().getCaseTimes());
        model.register(this);
        model.getCacheDataAndLoad();
    }


    /**
     * Both arguments are passed unchanged to the model constructor. The request is sent by
     * getApplyBill, not at construction.
     */
    public void initApplyBillModel(ArrayList<String> applyBillRequestArrayList, String totalCaseRates){
        model = new ApplyPayDetailModel(getPageView().getToken(),getPageView().getContext(),applyBillRequestArrayList,totalCaseRates);
        model.register(this);
        model.getApplyBill();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if(getPageView()==null) return;
        if(data instanceof ApplyPayDetailResponse){
            ApplyPayDetailResponse applyPayDetailResponse = (ApplyPayDetailResponse) data;
            getPageView().getDataSuccess(applyPayDetailResponse);
        }else if(data instanceof ComRegisterResponse){
            ComRegisterResponse comRegisterResponse = (ComRegisterResponse) data;
            getPageView().applyAmountSuccess(comRegisterResponse);
        }
    }

    /**
     * Only the most recently built model is unregistered, because each init replaces the field.
     */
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
