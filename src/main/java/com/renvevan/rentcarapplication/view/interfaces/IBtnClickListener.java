/*
 * Callback set for button and dialog actions. Most of its methods take no arguments; the rest pass
 * along one value, such as an address bean, an amount string, a note, a setting entry, an int
 * count or a rating request.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;

public interface IBtnClickListener {

    void authCodeBtnClick();

    void logoutConfirm();

    void addCommonAddress();

    void confirmChooseCommonAddress(AddressBean addressBean);

    void addHomeAddress();

    void onDialogClose();

    void addBlackDriver();

    /**
     * The amount arrives as a String, not a number, so any parsing is left to the implementer.
     */
    void applyBill(String billAmout);

    void lostThingNote(String note);

    void speContactService();

    void comContactService();

    void convenientCallCar(SettingResponse.DataDTO dataDTO);

    void appointSuccess();

    void cancelCallCar();

    void carTrackRecord();

    void comContactUrgeCar(int alertCount);

    void driverRating(DriverRateRequest request);
}
