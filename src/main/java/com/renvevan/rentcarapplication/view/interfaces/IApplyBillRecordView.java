/*
 * Screen contract extending IBaseView whose only inputs are a Context and a token. It takes back
 * three kinds of result: a CaseRewardBillListResponse, a MemProfileResponse, and a
 * ComRegisterResponse through billCancelSuccess.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CaseRewardBillListResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IApplyBillRecordView extends IBaseView {

    Context getContext();

    String getToken();

    void getCaseRewardBillListSuccess(CaseRewardBillListResponse response);

    void getSpeMeminfoSuccess(MemProfileResponse response);

    void billCancelSuccess(ComRegisterResponse response);

}
