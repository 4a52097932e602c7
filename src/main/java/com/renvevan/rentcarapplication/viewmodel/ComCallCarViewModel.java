/*
 * Backs the instant-call screen. Public MutableLiveData fields hold the user's choices: payment
 * method, open extra panel, service options, car types and car count. The click handlers post new
 * values to these fields for observers. Four entry points each put a fresh ComCallCarInfoModel in
 * the shared model field and start a different request: the call, member info, quick-setting lists
 * or a booking. All results return through one onLoadFinish, which tells them apart by runtime
 * type and, for call responses, by case type.
 */
package com.renvevan.rentcarapplication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.model.ComCallCarInfoModel;
import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarCountType;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ExtraTitleType;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IComCallCarView;

public class ComCallCarViewModel extends MvmBaseViewModel<IComCallCarView, ComCallCarInfoModel>
        implements IModelListener<Object> {

    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();
    /**
     * Names the extra panel to show; each on...Click method below posts one ExtraTitleType value.
     */
    public MutableLiveData<ExtraTitleType> extraType = new MutableLiveData<>();
    /**
     * The Boolean flags start at false because the toggle handlers negate getValue(), which would
     * throw when unboxing a null.
     */
    public MutableLiveData<Boolean> is_handicapable = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_pet_allowed = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_large_baggage = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_non_smoking = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_child_seat_allowed = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> is_car_type_no_need = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_rv = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_crv = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_ccrv = new MutableLiveData<>(false);
    /**
     * Has no value until an onCarQuantity handler posts one, so getValue() returns null before
     * that.
     */
    public MutableLiveData<CarCountType> car_quantity = new MutableLiveData<>();


    public void onPaymentClick() {
        extraType.postValue(ExtraTitleType.payment);
    }

    public void onNoteClick() {
        extraType.postValue(ExtraTitleType.note);
    }

    public void onCarTypeClick() {
        extraType.postValue(ExtraTitleType.carType);
    }

    public void onCarCountClick() {
        extraType.postValue(ExtraTitleType.carCount);
    }

    /**
     * Payment handlers replace the value rather than toggle it, so only the last choice is held.
     */
    public void onPaymentCash() {
        paymentType.postValue(PaymentType.cash);
    }

    public void onPaymentCard() {
        paymentType.postValue(PaymentType.card);
    }

    public void onPaymentVoucher() {
        paymentType.postValue(PaymentType.voucher);
    }

    /**
     * Each tap posts the negation of the current value: false becomes true, and a second tap makes
     * it false again. postValue hands the change to the main thread.
     */
    public void onWheelChairClick() {
        is_handicapable.postValue(!is_handicapable.getValue());
    }

    public void onPetClick() {
        is_pet_allowed.postValue(!is_pet_allowed.getValue());
    }

    public void onLargeBaggageClick() {
        is_large_baggage.postValue(!is_large_baggage.getValue());
    }

    public void onNonSmokingClick() {
        is_non_smoking.postValue(!is_non_smoking.getValue());
    }

    public void onChildSeatClick() {
        is_child_seat_allowed.postValue(!is_child_seat_allowed.getValue());
    }


    /**
     * The car-type flags toggle independently; setting one here does not clear the others.
     */
    public void onCarTypeNoNeed() {
        is_car_type_no_need.postValue(!is_car_type_no_need.getValue());
    }

    public void onCarTypeRV() {
        is_rv.postValue(!is_rv.getValue());
    }

    public void onCarTypeCRV() {
        is_crv.postValue(!is_crv.getValue());
    }

    public void onCarTypeCCRV() {
        is_ccrv.postValue(!is_ccrv.getValue());
    }

    /**
     * Each count handler sets one fixed CarCountType, from one to five cars.
     */
    public void onCarQuantity1() {
        car_quantity.postValue(CarCountType.OneCar);
    }

    public void onCarQuantity2() {
        car_quantity.postValue(CarCountType.TwoCar);
    }

    public void onCarQuantity3() {
        car_quantity.postValue(CarCountType.ThreeCar);
    }

    public void onCarQuantity4() {
        car_quantity.postValue(CarCountType.FourCar);
    }

    public void onCarQuantity5() {
        car_quantity.postValue(CarCountType.FiveCar);
    }


    @Override
    public void initModel() {

        // Only this entry point uses the constructor that carries the instant request.
        model = new ComCallCarInfoModel(getPageView().getToken(), getPageView().getCarInstantRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * Replaces the model field, so a later detachUi unregisters only from this latest model.
     */
    public void initMemInfoModel() {

        model = new ComCallCarInfoModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getMemInfo();
    }

    public void initSettingListModel() {

        model = new ComCallCarInfoModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getFastSettingLists();
    }

    public void initAppointCallModel(CarBookRequest carBookRequest) {

        model = new ComCallCarInfoModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        // The booking request goes to the call itself, not to the constructor.
        model.speAppointCallCar(carBookRequest);
    }



    @Override
    public void onLoadFinish(BaseModel m, Object result) {
        if (getPageView() != null) {
            // Call responses are routed by case type: the first literal goes to callCarSuccess and
            // the second to appointCallCarSuccess. Null data, an empty case type or any other
            // value makes no view call.
            if(result instanceof CarInstantResponse){
                CarInstantResponse carInstantResponse = (CarInstantResponse)result;
                if(carInstantResponse.getData() != null &&
                        !TextUtils.isEmpty(carInstantResponse.getData().getCaseType())){
                    if(carInstantResponse.getData().getCaseType().equals("立即叫車")) {
                        getPageView().callCarSuccess(carInstantResponse);
                    } else if(carInstantResponse.getData().getCaseType().equals("預約叫車")) {
                        getPageView().appointCallCarSuccess(carInstantResponse);
                    }
                }
            } else if(result instanceof MemProfileResponse) {
                // Member profiles go to getMemInfoSuccess and setting lists to
                // getSettingListSuccess; other result types are ignored.
                MemProfileResponse memProfileResponse = (MemProfileResponse)result;
                getPageView().getMemInfoSuccess(memProfileResponse);
            } else if(result instanceof SettingResponse) {
                SettingResponse settingResponse = (SettingResponse)result;
                getPageView().getSettingListSuccess(settingResponse);
            }
        }
    }

    @Override
    public void detachUi() {
        // super.detachUi() runs first; the null check covers detaching before any init method
        // created a model.
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel m, String error) {
        // Every failure reaches the same showFailure, whichever request started it.
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
