/*
 * Backs the ride-record screen with a tab selector for all or cancelled records, a record list
 * load and four actions on a record: cancel a call, rate a driver, report a lost item and
 * blacklist a driver. Every action creates a new RecordInfoModel from the page token and context
 * plus that action's own argument, registers this object and invokes one model method. Results
 * arrive in onLoadFinish, which routes by result type and, for plain strings, by exact message
 * text.
 */
package com.renvevan.rentcarapplication.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.RecordInfoModel;
import com.renvevan.rentcarapplication.model.bean.AddBlackListRequest;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LostRequest;
import com.renvevan.rentcarapplication.model.bean.LostResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.TakeCarInfoSelectType;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IRecordInfoView;

public class RecordInfoViewModel extends MvmBaseViewModel<IRecordInfoView, RecordInfoModel>
        implements IModelListener<Object> {
    public MutableLiveData<TakeCarInfoSelectType> takeCarSelectType = new MutableLiveData<>();

    /**
     * Maps the clicked button's id to a selection; clicks from any other view id post nothing.
     */
    public void onTakeCarInfoSelect(View v) {
        if (v.getId() == R.id.btn_take_record_all) {
            takeCarSelectType.postValue(TakeCarInfoSelectType.all);
        } else if (v.getId() == R.id.btn_take_record_cancel) {
            takeCarSelectType.postValue(TakeCarInfoSelectType.cancel);
        }
    }

    @Override
    public void initModel() {
        // The list load takes the page's getType(), while the action methods below pass their own
        // id or request instead.
        model = new RecordInfoModel(getPageView().getToken(), getPageView().getContext(), getPageView().getType());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void initCancelCall(int id) {
        model = new RecordInfoModel(getPageView().getToken(), getPageView().getContext(), id);
        model.register(this);
        model.cancelCallCar();
    }

    public void initDriverRate(DriverRateRequest request) {
        // Rating, lost-item and blacklist calls each pick a constructor overload by the static
        // type of the request they pass.
        model = new RecordInfoModel(getPageView().getToken(), getPageView().getContext(), request);
        model.register(this);
        model.driverRating();
    }

    public void initLostSomething(LostRequest request) {
        model = new RecordInfoModel(getPageView().getToken(), getPageView().getContext(), request);
        model.register(this);
        model.lostSomething();
    }

    public void initAddBlackDriver(AddBlackListRequest request) {
        model = new RecordInfoModel(getPageView().getToken(), getPageView().getContext(), request);
        model.register(this);
        model.addBlackList();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object o) {
        if (getPageView() != null) {
            if (o instanceof RecordResponse) {
                RecordResponse response = (RecordResponse)o;
                getPageView().getDataSuccess(response);
            } else if (o instanceof String) {
                // Three actions report success as a String, and dispatch relies on equality with
                // these exact literals; a string matching none of them reaches no page callback.
                String value = (String)o;
                if (value.equals("取消叫車成功")) {
                    getPageView().recordCancelCarSuccess(value);
                } else if (value.equals("司機評分成功")) {
                    getPageView().driverRatingSuccess(value);
                } else if (value.equals("添加黑名單成功")) {
                    getPageView().addBlackListSuccess(value);
                }
            } else if (o instanceof LostResponse) {
                // A lost-item report returns a LostResponse object rather than a message, so it is
                // matched by type.
                LostResponse response = (LostResponse)o;
                getPageView().lostThingSuccess(response);
            }
        }
    }

    @Override
    public void detachUi()
    {
        super.detachUi();
        // Only the model held in the field when the page detaches is unregistered, and every init
        // method replaces that field.
        if (model != null) model.unRegister(this);
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
