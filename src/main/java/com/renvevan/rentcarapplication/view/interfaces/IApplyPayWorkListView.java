/*
 * Screen contract extending IBaseView that supplies a token, start and end time strings, and int
 * page and page-size values. It receives a CaseRewardRecordListResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CaseRewardRecordListResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IApplyPayWorkListView extends IBaseView {

    Context getContext();

    String getToken();

    String getStartTimeStr();

    String getEndTimeStr();

    int getPage();

    int getPageSize();

    void getDataSuccess(CaseRewardRecordListResponse response);

}
