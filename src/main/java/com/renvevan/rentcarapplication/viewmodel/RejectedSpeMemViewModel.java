/*
 * Lets the page load a rejected member profile and then resubmit it. initModel fetches the profile
 * using the page's rejected-member request; initModifyModel builds a model from the modify request
 * plus the file part from getPartFile() and sends it. Both register this object, so onLoadFinish
 * tells the two outcomes apart by type: a MemProfileResponse goes to the fetch callback, a
 * MemInfoModifyResponse to the modify callback.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.RejectedSpeMemModel;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IRejectedSpeMemView;

public class RejectedSpeMemViewModel extends MvmBaseViewModel<IRejectedSpeMemView, RejectedSpeMemModel>
        implements IModelListener<Object> {
    @Override
    public void onLoadFinish(BaseModel model, Object o) {
        // The page may already be detached when the model answers, in which case the result is
        // dropped.
        if (getPageView() != null) {
            if (o instanceof MemProfileResponse) {
                MemProfileResponse response = (MemProfileResponse)o;
                getPageView().getSpeMemInfoSuccess(response);
            } else if (o instanceof MemInfoModifyResponse) {
                MemInfoModifyResponse response = (MemInfoModifyResponse)o;
                getPageView().modifySpeMemInfoSuccess(response);
            }
        }
    }

    @Override
    public void detachUi()
    {
        super.detachUi();
        if (model != null) model.unRegister(this);
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }

    @Override
    public void initModel() {
        model = new RejectedSpeMemModel(getPageView().getRejectedSpeMemRequest(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void initModifyModel() {
        // Unlike the fetch, the modify model also carries a file part next to the request.
        model = new RejectedSpeMemModel(getPageView().getRejectedSpeMemModifyRequest(), getPageView().getPartFile(), getPageView().getContext());
        model.register(this);
        model.modifySpeMemInfo();
    }
}
