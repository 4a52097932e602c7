/*
 * Screen contract extending IBaseView that offers a Context, a token and a start/end time string
 * pair. It has three result callbacks, taking a CaseRewardTryResponse, a CaseRewardLeftResponse
 * and a CaseRewardApplyResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CaseRewardApplyResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardLeftResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardTryResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IApplyPayWorkView extends IBaseView {

    Context getContext();

    String getToken();

    String getStartTimeStr();

    String getEndTimeStr();

    void getDataSuccess(CaseRewardTryResponse response);

    void getCaseLeftRewardSuccess(CaseRewardLeftResponse response);

    void applyCaseRewardSuccess(CaseRewardApplyResponse response);
}
