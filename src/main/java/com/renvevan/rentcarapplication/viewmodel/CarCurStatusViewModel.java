/*
 * Drives a car-status page through CarCurStatusModel. initModel loads the current status for the
 * case id read from the view. Eight more init methods each build a new model with the constructor
 * their action needs, register this object as listener and make one call: track, cancel call,
 * cancel offer, rush, call, answer, rate and drive. onLoadFinish routes the two response types by
 * runtime type and tells String results apart by exact message text. All paths share one model
 * field, so detachUi unregisters only the newest.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.CarCurStatusModel;
import com.renvevan.rentcarapplication.model.bean.CarCurStatusMulOfferResponse;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ICarCurStatusView;

public class CarCurStatusViewModel extends MvmBaseViewModel<ICarCurStatusView, CarCurStatusModel> implements IModelListener<Object> {

    public CarCurStatusViewModel(){
    }

    @Override
    public void initModel() {
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getContext(),getPageView().getCasesId());
        model.register(this);
        model.getCacheDataAndLoad();
    }


    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if(getPageView()==null) return;
        if(data instanceof CarCurStatusMulOfferResponse){
            CarCurStatusMulOfferResponse caseRewardListResponse = (CarCurStatusMulOfferResponse) data;
            getPageView().getCarStatusSuccess(caseRewardListResponse);
        }else if(data instanceof CarInstantResponse){
            CarInstantResponse carInstantResponse = (CarInstantResponse) data;
            getPageView().callCarSuccess(carInstantResponse);
        }else if(data instanceof String){
            // Four literal messages map to trackCarSuccess, cancelCallCarSuccess,
            // rushDriverSuccess and rateDriverSuccess. Any other string reaches no callback, so
            // changed message text drops the result without notice.
            String success = (String) data;
            if(success.equals("紀錄軌跡成功")){
                getPageView().trackCarSuccess(success);
            }else if(success.equals("取消叫車成功")){
                getPageView().cancelCallCarSuccess(success);
            }else if(success.equals("催車成功")){
                getPageView().rushDriverSuccess(success);
            }else if(success.equals("司機評分成功")){
                getPageView().rateDriverSuccess(success);
            }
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

    public void initTrackCar(){
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getContext(),getPageView().getCasesId());
        model.register(this);
        model.trackCar();
    }

    public void initCancelCall(){
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getContext(),getPageView().getCasesId());
        model.register(this);
        model.cancelCallCar();
    }

    public void initCancelOfferModel(int id){
        // Built without a case id; the offer id is passed with the call instead.
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.cancelOffer(id);
    }

    public void initRushModel(int id){
        // Uses the view's case id in the constructor and passes id separately to rushDriver.
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getContext(),getPageView().getCasesId());
        model.register(this);
        model.rushDriver(id);
    }

    public void initCallCarModel(){
        // Request-based constructors take the request before the context, unlike the case-id
        // variants, and the request is read from the view at call time.
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getCarInstantRequest(),getPageView().getContext());
        model.register(this);
        model.callCar();
    }

    public void initAnswerCarModel(){
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getAnswerCarRequest(),getPageView().getContext());
        model.register(this);
        model.answerCallCar();
    }

    public void initDriverRateModel(DriverRateRequest driverRateRequest){
        // The rating request comes from the caller rather than the view.
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getContext(),driverRateRequest);
        model.register(this);
        model.driverRating();
    }

    public void initDriveCarModel(){
        model = new CarCurStatusModel(getPageView().getToken(),getPageView().getDriveCarRequest(),getPageView().getContext());
        model.register(this);
        model.driveCallCar();
    }
}
