/*
 * Submits a car booking: initModel reads the token and the page's getCarBookRequest(), builds a
 * SpeAppointCallCarInfoModel and starts it. A CarInstantResponse is handed to callCarSuccess and a
 * failure message to showFailure, and both are dropped if the page has detached.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.SpeAppointCallCarInfoModel;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ISpeAppointCallCarView;

public class SpeAppointCallCarViewModel extends MvmBaseViewModel<ISpeAppointCallCarView, SpeAppointCallCarInfoModel>
                                        implements IModelListener<CarInstantResponse> {
    @Override
    public void initModel() {
        // The booking request is read from the page once, when the model is built, so sending
        // another booking means calling initModel again.
        model = new SpeAppointCallCarInfoModel(getPageView().getToken(), getPageView().getCarBookRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel model, CarInstantResponse o) {
        if (getPageView() != null) {
            getPageView().callCarSuccess(o);
        }
    }

    @Override
    public void detachUi()
    {
        super.detachUi();
        if (model != null) model.unRegister(this);
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
