/*
 * Holds the state of a car-call form and runs its requests. Click handlers post into LiveData that
 * the view observes: the chosen payment method, the extra section to open, the car count and a set
 * of on/off option flags. Four entry points each build a fresh SpeCallCarInfoModel from the view's
 * token and context, register this object as its listener and start one request. Results come back
 * through onLoadFinish or onLoadFail, and the type of the returned object picks the view callback.
 */
package com.renvevan.rentcarapplication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.model.SpeCallCarInfoModel;
import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarCountType;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ExtraTitleType;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ISpeCallCarView;

/**
 * Listens with Object so that one listener can receive the three different response types handled
 * in onLoadFinish.
 */
public class SpeCallCarViewModel extends MvmBaseViewModel<ISpeCallCarView,SpeCallCarInfoModel> implements IModelListener<Object>
{
    //付款方式
    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();
    //附加條件
    public MutableLiveData<ExtraTitleType> extraType = new MutableLiveData<>();
    //全選資訊
    public MutableLiveData<Boolean> is_handicapable=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_pet_allowed=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_large_baggage=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_non_smoking=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_child_seat_allowed=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_car_type_no_need=new MutableLiveData<>(false);
    /**
     * Each car-type flag toggles on its own, so several of them, and is_car_type_no_need, can be
     * true at the same time.
     */
    public MutableLiveData<Boolean> is_rv=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_crv=new MutableLiveData<>(false);
    public MutableLiveData<Boolean> is_ccrv=new MutableLiveData<>(false);
    /**
     * Starts unset (null) until an onCarQuantity handler runs, unlike the Boolean flags, which
     * start at false.
     */
    public MutableLiveData<CarCountType> car_quantity=new MutableLiveData<>();

    /**
     * postValue hands the value to the main thread, so these handlers can be called from any
     * thread.
     */
    public void onPaymentClick()
    {
        this.extraType.postValue(ExtraTitleType.payment);
    }

    public void onNoteClick()
    {
        this.extraType.postValue(ExtraTitleType.note);
    }
    public void onCarTypeClick()
    {
        this.extraType.postValue(ExtraTitleType.carType);
    }
    public void onCarCountClick()
    {
        this.extraType.postValue(ExtraTitleType.carCount);
    }
    //付款狀態
    public void onPaymentCash()
    {
        paymentType.postValue(PaymentType.cash);

    }
    public void onPaymentCard()
    {
        paymentType.postValue(PaymentType.card);
    }
    public void onPaymentVoucher()
    {
        paymentType.postValue(PaymentType.voucher);
    }


    //點擊狀態
    public void onWheelChairClick()
    {
        // Reads the current flag and posts its negation; the initial value of false keeps the
        // unboxing in the negation from failing on the first click.
        is_handicapable.postValue(!is_handicapable.getValue());
    }
    public void onPetClick()
    {
        is_pet_allowed.postValue(!is_pet_allowed.getValue());
    }
    public void onLargeBaggageClick()
    {
        is_large_baggage.postValue(!is_large_baggage.getValue());
    }
    public void onNonSmokingClick()
    {
        is_non_smoking.postValue(!is_non_smoking.getValue());
    }
    public void onChildSeatClick()
    {
        is_child_seat_allowed.postValue(!is_child_seat_allowed.getValue());
    }
    public void onCarTypeNoNeed()
    {
        is_car_type_no_need.postValue(!is_car_type_no_need.getValue());
    }
    public void onCarTypeRV()
    {
        is_rv.postValue(!is_rv.getValue());
    }
    public void onCarTypeCRV()
    {
        is_crv.postValue(!is_crv.getValue());
    }
    public void onCarTypeCCRV()
    {
        is_ccrv.postValue(!is_ccrv.getValue());
    }


    /**
     * Car count is a single choice: each handler overwrites the previous CarCountType instead of
     * toggling it.
     */
    public void onCarQuantity1()
    {
        car_quantity.postValue(CarCountType.OneCar);
    }
    public void onCarQuantity2()
    {
        car_quantity.postValue(CarCountType.TwoCar);
    }
    public void onCarQuantity3()
    {
        car_quantity.postValue(CarCountType.ThreeCar);
    }
    public void onCarQuantity4()
    {
        car_quantity.postValue(CarCountType.FourCar);
    }
    public void onCarQuantity5()
    {
        car_quantity.postValue(CarCountType.FiveCar);
    }

    @Override
    public void initModel() {
        // Only this path gives the model the view's car-call request along with the token and
        // context before asking it to load.
        model=new SpeCallCarInfoModel(getPageView().getToken(),getPageView().getCarInstantRequest(),getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void memInfoModel()
    {
        // Each request method replaces the model field with a new instance, so detachUi
        // unregisters only the model created last.
        model=new SpeCallCarInfoModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getMemInfo();
    }

    public void initSettingListModel()
    {
        model=new SpeCallCarInfoModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getFastSettingLists();
    }

    public void initAppointCallModel(CarBookRequest carBookRequest)
    {
        model=new SpeCallCarInfoModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.speAppointCallCar(carBookRequest);
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        // Results that arrive while no view is attached are dropped.
        if(getPageView()!=null)
        {
            if (data instanceof CarInstantResponse)
            {
                CarInstantResponse response=(CarInstantResponse)data;
                // A response with no data or an empty case type reaches no view callback.
                if(response!=null&&response.getData()!=null &&!TextUtils.isEmpty(response.getData().getCaseType()))
                {
                    // The case type is matched against two fixed strings: the first routes to
                    // callCarSuccess, the second to appointCallCarSuccess, and any other value is
                    // ignored.
                    if(response.getData().getCaseType().equals("立即叫車"))
                    {
                        getPageView().callCarSuccess(response);
                    }
                    else if(response.getData().getCaseType().equals("預約叫車"))
                    {
                        getPageView().appointCallCarSuccess(response);
                    }

                }

            }
            else if(data instanceof MemProfileResponse)
            {
                MemProfileResponse response=(MemProfileResponse)data;
                // Profile and setting responses are passed to the view without checks, null fields
                // included.
                getPageView().getMemInfoSuccess(response);
            }
            else if(data instanceof SettingResponse)
            {
                SettingResponse response=(SettingResponse)data;
                getPageView().getSettingListSuccess(response);
            }
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if(model!=null)
        {
            // Done after the base detach so the model stops calling back into this view model.
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            // All four requests share this path, so the message is the only clue to which one
            // failed.
            getPageView().showFailure(msg);
        }
    }
}
