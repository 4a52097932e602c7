/*
 * Drives a screen with two tabs, running cases and the user's announcements. The tab buttons post
 * a RunningCaseSelectType; initModel loads running cases, initAnnounceModel loads announcements
 * and initDeleteAnnounceModel removes one announcement by id. Each call replaces the model field
 * with a new RunningCaseComModel and registers this object, and onLoadFinish forwards each result
 * to the page method that matches its type.
 */
package com.renvevan.rentcarapplication.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.RunningCaseComModel;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseSelectType;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IRunningCaseComView;

public class RunningCaseComViewModel extends MvmBaseViewModel<IRunningCaseComView, RunningCaseComModel>
        implements IModelListener<Object> {
    public MutableLiveData<RunningCaseSelectType> runningCaseSelectType = new MutableLiveData<>();

    /**
     * Only the two tab button ids post a selection; other views leave the value unchanged.
     */
    public void onRunningCaseSelect(View v) {
        if (v.getId() == R.id.btn_running_case) {
            runningCaseSelectType.postValue(RunningCaseSelectType.runningCase);
        } else if (v.getId() == R.id.btn_case_announce) {
            runningCaseSelectType.postValue(RunningCaseSelectType.caseAnnounce);
        }
    }

    @Override
    public void initModel() {
        model = new RunningCaseComModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void initAnnounceModel() {
        // Built with the same two arguments as initModel; the two differ only in calling
        // getUserAnnounce instead of getCacheDataAndLoad.
        model = new RunningCaseComModel(getPageView().getToken(), getPageView().getContext());
        model.register(this);
        model.getUserAnnounce();
    }

    public void initDeleteAnnounceModel(String id) {
        // The id overload ties this model to the one announcement to delete.
        model = new RunningCaseComModel(getPageView().getToken(), getPageView().getContext(), id);
        model.register(this);
        model.deleteOneAnnounce();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object o) {
        if (getPageView() != null) {
            if (o instanceof RunningCaseResponse) {
                RunningCaseResponse pageResponse = (RunningCaseResponse)o;
                getPageView().getRunningCaseSuccess(pageResponse);
            } else if (o instanceof UserAnnounceResponse) {
                UserAnnounceResponse pageResponse = (UserAnnounceResponse)o;
                getPageView().getUserAnnounceSuccess(pageResponse);
            } else if (o instanceof ComRegisterResponse) {
                ComRegisterResponse pageResponse = (ComRegisterResponse)o;
                getPageView().deleteOneAnnounceSuccess(pageResponse);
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
        // Failures from all three requests arrive with only a message, so the page cannot tell
        // here which call failed.
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
