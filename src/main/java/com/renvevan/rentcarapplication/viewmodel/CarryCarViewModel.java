/*
 * Connects a car-carry request screen to CarryCarModel. initModel builds the model from the view's
 * token, request, context and file, registers itself as listener, then starts the load. The result
 * or error comes back through the listener callbacks and is passed to the view only while one is
 * attached.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.CarryCarModel;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ICarryCarView;

public class CarryCarViewModel extends MvmBaseViewModel<ICarryCarView, CarryCarModel>
        implements IModelListener<CarInstantResponse> {

    @Override
    public void initModel() {
        model = new CarryCarModel(getPageView().getToken(),
                getPageView().getCarryCarRequest(), getPageView().getContext(),
                getPageView().getFile());
        // Registration comes before the load call so the listener is in place when the callbacks
        // run.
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
