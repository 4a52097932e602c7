/*
 * Backs the drive-call screen. Two MutableLiveData fields record the open extra panel and the
 * chosen payment method, and the click handlers set them through postValue. initModel sends the
 * drive request through a DriveCallCarModel, while initMemInfoModel swaps in a model that fetches
 * member info. Both share the model field and this listener, and onLoadFinish tells their results
 * apart by runtime type.
 */
package com.renvevan.rentcarapplication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.model.DriveCallCarModel;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ExtraTitleType;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IDriveCarView;

public class DriveCarViewModel extends MvmBaseViewModel<IDriveCarView, DriveCallCarModel>
        implements IModelListener<Object>  {

    /**
     * Has no initial value, so getValue() is null until a click handler posts one.
     */
    public MutableLiveData<ExtraTitleType> extraType = new MutableLiveData<>();
    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();

    public void onPaymentClick() {
        extraType.postValue(ExtraTitleType.payment);
    }

    public void onNoteClick() {
        extraType.postValue(ExtraTitleType.note);
    }

    /**
     * Each payment handler overwrites the value, so the last tap wins.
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

    @Override
    public void initModel() {
        model = new DriveCallCarModel(getPageView().getToken(), getPageView().getDriveCarRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * Replaces the model field, so a later detachUi unregisters only from this latest model.
     */
    public void initMemInfoModel() {

        model = new DriveCallCarModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getMemInfo();
    }

    @Override
    public void onLoadFinish(BaseModel m, Object result) {
        if (getPageView() != null) {
            // A result that is neither a CarInstantResponse nor a MemProfileResponse makes no view
            // call.
            if(result instanceof CarInstantResponse){
                CarInstantResponse carInstantResponse = (CarInstantResponse)result;
                getPageView().callCarSuccess(carInstantResponse);
            } else if(result instanceof MemProfileResponse) {
                MemProfileResponse memProfileResponse = (MemProfileResponse)result;
                getPageView().getMemInfoSuccess(memProfileResponse);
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
        // Failures from both requests reach the same showFailure.
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
