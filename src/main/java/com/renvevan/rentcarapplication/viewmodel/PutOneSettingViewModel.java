/*
 * Holds the form state for a single setting editor and runs four model operations on it: loading
 * one setting, updating it, adding a new one and deleting it. Buttons write a payment choice and
 * five on/off flags into LiveData that the page observes. Each init method builds a fresh
 * PutOneSettingModel from values read off the page view, registers this object as its listener and
 * starts one call. The result comes back through onLoadFinish, which dispatches by result type, or
 * through onLoadFail with a message.
 */
package com.renvevan.rentcarapplication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.model.PutOneSettingModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.OneSettingResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IPutOneSettingView;

public class PutOneSettingViewModel extends MvmBaseViewModel<IPutOneSettingView, PutOneSettingModel>
        implements IModelListener<Object> {
    /**
     * Starts with no value, so observers receive nothing until one of the three payment handlers
     * runs.
     */
    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();
    /**
     * Each flag starts at false, so the getValue() read in the matching toggle handler has a
     * Boolean to negate on the first click.
     */
    public MutableLiveData<Boolean> is_handicapable = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_pet_allowed = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_large_baggage = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_non_smoking = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_child_seat_allowed = new MutableLiveData<>(false);

    public void onPaymentCash() {
        paymentType.postValue(PaymentType.cash);
    }
    public void onPaymentCard() {
        paymentType.postValue(PaymentType.card);
    }
    public void onPaymentVoucher() {
        paymentType.postValue(PaymentType.voucher);
    }
    public void onWheelChairClick() {
        // Flips the flag by posting the negation of the current value; postValue hands the update
        // to the main thread instead of setting it at once.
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

    @Override
    public void initModel() {
        // Loading needs only the token, context and setting id; the update and add methods below
        // also pass the request built on the page.
        model = new PutOneSettingModel(getPageView().getToken(), getPageView().getContext(), getPageView().getSettingId());
        model.register(this);
        model.getCacheDataAndLoad();
    }
    public void initPutSettingModel() {
        // Update sends both the setting id and the request from getPutOneSetRequest(), while add
        // uses the overload without an id.
        model = new PutOneSettingModel(getPageView().getToken(), getPageView().getContext(), getPageView().getSettingId(), getPageView().getPutOneSetRequest());
        model.register(this);
        model.putOneSetting();
    }
    public void initPostSettingModel() {
        model = new PutOneSettingModel(getPageView().getToken(), getPageView().getContext(), getPageView().getPutOneSetRequest());
        model.register(this);
        model.addOneSetting();
    }
    public void initDeleteOneSettingModel() {
        model = new PutOneSettingModel(getPageView().getToken(), getPageView().getContext(), getPageView().getSettingId());
        model.register(this);
        model.deleteOneSetting();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object o) {
        if (getPageView() != null) {
            // A OneSettingResponse is the loaded setting; any ComRegisterResponse goes to
            // putSettingSuccess, with nothing here telling which operation produced it, and other
            // types are ignored.
            if (o instanceof  OneSettingResponse) {
                OneSettingResponse response = (OneSettingResponse)o;
                getPageView().getOneSettingSuccess(response);
            } else if (o instanceof ComRegisterResponse) {
                ComRegisterResponse response = (ComRegisterResponse)o;
                getPageView().putSettingSuccess(response);
            }
        }
    }

    @Override
    public void detachUi()
    {
        super.detachUi();
        // Only the model held in the field at detach time is unregistered, and every init call
        // replaces that field.
        if (model != null) model.unRegister(this);
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
