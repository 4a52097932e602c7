/*
 * Loads one page of case reward records through ApplyPayWorkListModel. It uses the start and end
 * time strings and the page number and size read from the view at initModel time. It then forwards
 * a CaseRewardRecordListResponse to getDataSuccess, or the error text to showFailure.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ApplyPayWorkListModel;
import com.renvevan.rentcarapplication.model.bean.CaseRewardRecordListResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IApplyPayWorkListView;

public class ApplyPayWorkListViewModel extends MvmBaseViewModel<IApplyPayWorkListView, ApplyPayWorkListModel> implements IModelListener<Object> {

    public ApplyPayWorkListViewModel() {
    }

    @Override
    public void initModel() {
        // Paging values are captured when the model is built, so loading another page means
        // calling initModel again after the view updates them.
        model = new ApplyPayWorkListModel(getPageView().getToken(),getPageView().getContext(),getPageView().getStartTimeStr(),getPageView().getEndTimeStr(),getPageView().getPage(),getPageView().getPageSize());
        model.register(this);
        model.getCacheDataAndLoad();
    }


    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        // Results arriving after detach are discarded, as are payloads of any other type.
        if(getPageView()==null) return;
        if(data instanceof CaseRewardRecordListResponse){
            CaseRewardRecordListResponse caseRewardRecordListResponse = (CaseRewardRecordListResponse) data;
            getPageView().getDataSuccess(caseRewardRecordListResponse);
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
