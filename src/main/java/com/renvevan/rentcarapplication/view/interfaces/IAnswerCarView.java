/*
 * Screen contract extending IBaseView: an implementer hands out a Context, a token string and an
 * AnswerCarRequest. It gets results back through two callbacks, one taking a CarInstantResponse
 * and one taking a MemProfileResponse.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.view.base.IBaseView;

public interface IAnswerCarView extends IBaseView {

    Context getContext();

    String getToken();

    AnswerCarRequest getAnswerCarRequest();

    void callCarSuccess(CarInstantResponse response);

    void getMemInfoSuccess(MemProfileResponse response);
}
