/*
 * Screen contract extending IBaseView that supplies a Context, a token and a list of time strings.
 * It receives an ApplyPayDetailResponse and a ComRegisterResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.ApplyPayDetailResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

import java.util.ArrayList;

public interface IApplyPayDetailView extends IBaseView {

    Context getContext();

    String getToken();

    /**
     * Declared as a concrete ArrayList rather than a List, so implementers must return that type
     * or a subclass of it.
     */
    ArrayList<String> getCaseTimes();

    void getDataSuccess(ApplyPayDetailResponse response);

    void applyAmountSuccess(ComRegisterResponse response);

}
