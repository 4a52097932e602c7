/*
 * Connects an answer-call-car page to AnswerCallCarModel. Each init method reads the token, the
 * context and any request from the attached page view, builds a fresh model, registers this object
 * as its listener and starts one request. Results come back through onLoadFinish, which picks the
 * view callback by the result's runtime type, and failures go to showFailure. The click handlers
 * only post enum values into two LiveData fields for observers. All init methods share the single
 * model field, so detachUi unregisters only the most recently built model.
 */
package com.renvevan.rentcarapplication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.model.AnswerCallCarModel;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ExtraTitleType;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IAnswerCarView;

public class AnswerCarViewModel extends MvmBaseViewModel<IAnswerCarView, AnswerCallCarModel> implements IModelListener<Object> {

    public AnswerCarViewModel() {
    }

    /**
     * Written with postValue, so click handlers may run on any thread. Observers get the value on
     * the main thread, and posts made before delivery collapse to the last one.
     */
    public MutableLiveData<ExtraTitleType> extraType = new MutableLiveData<>();
    public void onPaymentClick() {
        extraType.postValue(ExtraTitleType.payment);
    }
    public void onNoteClick() {
        extraType.postValue(ExtraTitleType.note);
    }

    public void onCCCountClick() {
        extraType.postValue(ExtraTitleType.ccCount);
    }

    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();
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
        model = new AnswerCallCarModel(getPageView().getToken(),getPageView().getAnswerCarRequest(),getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }


    public void initMemInfoModel(){
        // Built without an answer-car request, so this model serves only the member-profile fetch.
        model = new AnswerCallCarModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getMemInfo();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        // Results that arrive after the page view is gone are dropped, and data of any other type
        // is ignored.
        if(getPageView()==null) return;
        if(data instanceof CarInstantResponse){
            CarInstantResponse carInstantResponse = (CarInstantResponse) data;
            getPageView().callCarSuccess(carInstantResponse);
        }else if(data instanceof MemProfileResponse){
            MemProfileResponse memProfileResponse = (MemProfileResponse) data;
            getPageView().getMemInfoSuccess(memProfileResponse);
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

}
