/*
 * Sends a tour car-call request built by the view and reports the result. The model gets the
 * view's token, request and context, and this object listens for the outcome. Either the whole
 * CarInstantResponse or the failure text is passed back to the view.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.TourCallCarModel;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ITourCarView;

public class TourCarViewModel extends MvmBaseViewModel<ITourCarView,TourCallCarModel> implements IModelListener<CarInstantResponse>
{
    @Override
    public void initModel() {
        model=new TourCallCarModel(getPageView().getToken(),getPageView().getTourCarRequest(),getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel model, CarInstantResponse data) {
        if(getPageView()!=null)
        {
            // Unlike SpeCallCarViewModel, no case-type check is made here; every successful
            // response goes to callCarSuccess.
            getPageView().callCarSuccess(data);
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
