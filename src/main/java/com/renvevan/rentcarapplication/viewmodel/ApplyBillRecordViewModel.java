/*
 * Drives a bill-record page through ApplyBillRecordModel. initModel loads the record list, and two
 * more entry points fetch member info or cancel one bill; each builds a fresh model, registers as
 * its listener and fires one call. onLoadFinish routes each result to the matching view callback
 * by runtime type, and failures reach showFailure while a view is attached. onFeatureSelect turns
 * filter-button clicks into an ApplyBillRecordSelectType posted to LiveData. Every entry point
 * overwrites the one model field, so detachUi unregisters only the latest.
 */
package com.renvevan.rentcarapplication.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.ApplyBillRecordModel;
import com.renvevan.rentcarapplication.model.bean.ApplyBillRecordSelectType;
import com.renvevan.rentcarapplication.model.bean.CaseRewardBillListResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IApplyBillRecordView;

public class ApplyBillRecordViewModel extends MvmBaseViewModel<IApplyBillRecordView, ApplyBillRecordModel> implements IModelListener<Object> {

    public ApplyBillRecordViewModel() {
    }

    public MutableLiveData<ApplyBillRecordSelectType> billRecordSelectTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Compares the clicked view's id with the four filter buttons. Any other id posts nothing, so
     * observers keep the previous filter.
     */
    public void onFeatureSelect(View view) {
        if(view.getId()== R.id.btn_billed){
            billRecordSelectTypeMutableLiveData.postValue(ApplyBillRecordSelectType.billed);
        }else if(view.getId()== R.id.btn_payed){
            billRecordSelectTypeMutableLiveData.postValue(ApplyBillRecordSelectType.payed);
        }else if(view.getId()== R.id.btn_canceled){
            billRecordSelectTypeMutableLiveData.postValue(ApplyBillRecordSelectType.canceled);
        }else if(view.getId()== R.id.btn_trash){
            billRecordSelectTypeMutableLiveData.postValue(ApplyBillRecordSelectType.trash);
        }
    }

    @Override
    public void initModel() {
        model = new ApplyBillRecordModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }


    public void initMeminfoModel(){
        model = new ApplyBillRecordModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getSpeMeminfo();
    }


    /**
     * billid is passed straight to the model, and the resulting ComRegisterResponse is handed to
     * billCancelSuccess.
     */
    public void initBillCancelModel(int billid){
        model = new ApplyBillRecordModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.billCancel(billid);
    }


    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        // Results landing after detach are dropped here. A ComRegisterResponse always goes to
        // billCancelSuccess, whichever request produced it.
        if(getPageView()==null) return;
        if(data instanceof CaseRewardBillListResponse){
            CaseRewardBillListResponse caseRewardBillListResponse = (CaseRewardBillListResponse) data;
            getPageView().getCaseRewardBillListSuccess(caseRewardBillListResponse);
        }else if(data instanceof MemProfileResponse) {
            MemProfileResponse memProfileResponse = (MemProfileResponse) data;
            getPageView().getSpeMeminfoSuccess(memProfileResponse);
        }else if(data instanceof ComRegisterResponse){
            ComRegisterResponse comRegisterResponse = (ComRegisterResponse) data;
            getPageView().billCancelSuccess(comRegisterResponse);
        }
    }

    @Override
    public void detachUi() {
        // Unregistering stops the last model from calling back into this detached view model.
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
