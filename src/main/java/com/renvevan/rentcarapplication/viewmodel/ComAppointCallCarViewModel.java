/*
 * Connects the booking call screen to ComAppointCallCarInfoModel, built from the view's token,
 * booking request and context. It listens to that model and passes a successful CarInstantResponse
 * to callCarSuccess, or an error string to showFailure.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ComAppointCallCarInfoModel;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IComAppointCallCarView;

public class ComAppointCallCarViewModel extends MvmBaseViewModel<IComAppointCallCarView, ComAppointCallCarInfoModel>
        implements IModelListener<CarInstantResponse> {
    @Override
    public void initModel() {

        // getPageView() must be non-null here, because it is read without the null check the
        // callbacks use.
        model = new ComAppointCallCarInfoModel(getPageView().getToken(), getPageView().getCarBookRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel m, CarInstantResponse result) {
        if (getPageView() != null) {
            getPageView().callCarSuccess(result);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel m, String error) {
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
