/*
 * Screen contract extending IBaseView that supplies a token, a case id and three request objects:
 * instant, drive and answer. It receives a multi-offer status response, a CarInstantResponse, and
 * four plain String bodies for cancel, track, rate and rush results.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.CarCurStatusMulOfferResponse;
import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface ICarCurStatusView extends IBaseView {

    Context getContext();

    String getToken();

    /**
     * Returned as a primitive int, so it can never be null; an implementer must return some number
     * even when it has nothing meaningful to give.
     */
    int getCasesId();

    CarInstantRequest getCarInstantRequest();

    DriveCarRequest getDriveCarRequest();

    AnswerCarRequest getAnswerCarRequest();

    void getCarStatusSuccess(CarCurStatusMulOfferResponse response);

    void callCarSuccess(CarInstantResponse response);

    void cancelCallCarSuccess(String body);

    void trackCarSuccess(String body);

    void rateDriverSuccess(String body);

    void rushDriverSuccess(String body);

}
