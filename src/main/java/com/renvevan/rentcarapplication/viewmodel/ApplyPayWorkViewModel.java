/*
 * Backs a case-reward application page. initModel asks ApplyPayWorkModel for a trial result over
 * the start and end strings the view supplies, and initApplyModel submits the application for that
 * same range. initLeftRewardModel fetches the remaining reward without a range. Each builds a new
 * model, registers as listener and makes one call, and onLoadFinish routes the three response
 * types to their view callbacks. The date handlers open a picker that writes the chosen date into
 * the tapped text view.
 */
package com.renvevan.rentcarapplication.viewmodel;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.renvevan.rentcarapplication.model.ApplyPayWorkModel;
import com.renvevan.rentcarapplication.model.bean.CaseRewardApplyResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardLeftResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardTryResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IApplyPayWorkView;

import java.util.Calendar;

public class ApplyPayWorkViewModel extends MvmBaseViewModel<IApplyPayWorkView, ApplyPayWorkModel> implements IModelListener<Object> {

    public ApplyPayWorkViewModel() {
    }

    @Override
    public void initModel() {
        model = new ApplyPayWorkModel(getPageView().getToken(),getPageView().getContext(),getPageView().getStartTimeStr(),getPageView().getEndTimeStr());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void initApplyModel(){
        model = new ApplyPayWorkModel(getPageView().getToken(),getPageView().getContext(),getPageView().getStartTimeStr(),getPageView().getEndTimeStr());
        model.register(this);
        model.applyCaseReward();
    }

    public void initLeftRewardModel(){
        // Built without a date range, because sumToYesterdayReward needs only the token and
        // context.
        model = new ApplyPayWorkModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.sumToYesterdayReward();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if(getPageView()==null) return;
        if(data instanceof CaseRewardTryResponse){
            CaseRewardTryResponse caseRewardTryResponse = (CaseRewardTryResponse) data;
            getPageView().getDataSuccess(caseRewardTryResponse);
        }else if(data instanceof CaseRewardApplyResponse){
            CaseRewardApplyResponse caseRewardApplyResponse = (CaseRewardApplyResponse) data;
            getPageView().applyCaseRewardSuccess(caseRewardApplyResponse);
        }else if(data instanceof CaseRewardLeftResponse){
            CaseRewardLeftResponse caseRewardLeftResponse = (CaseRewardLeftResponse) data;
            getPageView().getCaseLeftRewardSuccess(caseRewardLeftResponse);
        }
    }


    /**
     * Start and end share one picker, and the chosen date is written into whichever view was
     * tapped.
     */
    public void onStartTimeSet(View view){
        initDatePicker(view);
    }

    public void onEndTimeSet(View view){
        initDatePicker(view);
    }

    /**
     * The view must be a TextView or the cast throws ClassCastException. The dialog opens on
     * today's date from Calendar.getInstance().
     */
    private void initDatePicker(View view) {
        final TextView textView = (TextView) view;
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getPageView().getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. No zero padding is added, so the
                // third day of the first month reads year-1-3.
                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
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
