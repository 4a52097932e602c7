package com.renvevan.rentcarapplication.model;

import android.content.Context;

import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;

/**
 * Special members call a car through the same requests as common members.
 */
public class SpeCallCarInfoModel extends ComCallCarInfoModel {

    public SpeCallCarInfoModel(String token, CarInstantRequest carInstantRequest, Context context) {
        super(token, carInstantRequest, context);
    }

    public SpeCallCarInfoModel(String token, Context context) {
        super(token, context);
    }
}
