/*
 * Loads the list of saved settings when the page calls initModel and hands the SettingResponse to
 * the page, or the failure message to showFailure. Because the listener is typed to
 * SettingResponse, onLoadFinish needs no type check.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.SettingListsModel;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.ISettingListView;

public class SettingListsViewModel extends MvmBaseViewModel<ISettingListView, SettingListsModel>
                                    implements IModelListener<SettingResponse> {
    @Override
    public void initModel() {
        model = new SettingListsModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel model, SettingResponse o) {
        // Skips delivery when the page has already been detached.
        if (getPageView() != null) {
            getPageView().getDataSuccess(o);
        }
    }

    @Override
    public void detachUi()
    {
        super.detachUi();
        // Unregisters from the current model after the base detach, so later model callbacks no
        // longer reach this view model.
        if (model != null) model.unRegister(this);
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
