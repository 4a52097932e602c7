/*
 * Serves the main screen with two requests that share one MainModel field. initModel builds a
 * model from token and context and starts its load. initNearDriveModel builds one that also
 * carries the user location and asks for nearby drivers. onLoadFinish sends a MemProfileResponse
 * to getInfoSuccess and a NearDriversResponse to getNearDriversSuccess.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.MainModel;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.NearDriversResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IMainView;

public class MainViewModel extends MvmBaseViewModel<IMainView, MainModel>
        implements IModelListener<Object> {

    @Override
    public void initModel() {

        model = new MainModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void initNearDriveModel() {

        // Replaces the model field, so a later detachUi unregisters only from this model.
        model = new MainModel(getPageView().getToken(), getPageView().getContext(), getPageView().getUserLocation());
        model.register(this);
        model.getNearDrivers();
    }

    @Override
    public void onLoadFinish(BaseModel m, Object result) {
        if (getPageView() != null) {
            // Other result types are ignored without any view call.
            if(result instanceof MemProfileResponse){
                MemProfileResponse memProfileResponse = (MemProfileResponse)result;
                getPageView().getInfoSuccess(memProfileResponse);
            } else if(result instanceof NearDriversResponse) {
                NearDriversResponse nearDriversResponse = (NearDriversResponse)result;
                getPageView().getNearDriversSuccess(nearDriversResponse);
            }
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
        // Failures of both requests share showFailure.
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
