/*
 * Loads the detail information for one case. initModel builds a TakeCarDetailInfoModel from the
 * view's token, context and case id, registers this object as its listener and starts the load. A
 * successful response is unwrapped and its data is given to the view; a failure message goes to
 * showFailure.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.TakeCarDetailInfoModel;
import com.renvevan.rentcarapplication.model.bean.TakeCarInfoDetailResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ITakeCarDetailInfoView;

public class TakeCarDetailInfoViewModel extends MvmBaseViewModel<ITakeCarDetailInfoView, TakeCarDetailInfoModel> implements IModelListener<TakeCarInfoDetailResponse>
{
    @Override
    public void initModel() {
        model=new TakeCarDetailInfoModel(getPageView().getToken(),getPageView().getContext(),getPageView().getCaseId());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel model, TakeCarInfoDetailResponse data) {
        if(getPageView()!=null)
        {
            // The view gets getData() rather than the whole response, so a response whose data is
            // null reaches getDataSuccess as null.
            getPageView().getDataSuccess(data.getData());
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if(model!=null)
        {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if(getPageView()!=null)
        {
            getPageView().showFailure(msg);
        }
    }
}
