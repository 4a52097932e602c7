/*
 * Runs a special registration request. initModel builds a SpecialRegModel from the view's part,
 * registration request and context, registers this object as its listener and asks it to load. The
 * outcome goes back to the view either as the response message through regSuccess or as the
 * failure text through showFailure.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.SpecialRegModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ISpecialRegView;

public class SpecialRegViewModel extends MvmBaseViewModel<ISpecialRegView, SpecialRegModel> implements IModelListener<ComRegisterResponse>
{
    @Override
    public void initModel() {
        model = new SpecialRegModel(getPageView().getPart(),getPageView().getSpeRegisterReq(),getPageView().getViewContext());
        model.register(this);
        model.getCacheDataAndLoad();

    }

    @Override
    public void detachUi() {
        super.detachUi();
        if(model!=null)
        {
            this.model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, ComRegisterResponse data) {
        if (getPageView() != null)
        {
            // Only the message text is handed on; the rest of ComRegisterResponse never reaches
            // the view.
            getPageView().regSuccess(data.getMessage());

        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
