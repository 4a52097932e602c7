/*
 * Single-method callback that hands over the chosen date bean and time bean together in one call.
 */
package com.renvevan.rentcarapplication.view.interfaces;

import com.renvevan.rentcarapplication.model.bean.AppointDateBean;
import com.renvevan.rentcarapplication.model.bean.AppointTimeBean;

public interface IBtnAppointCallListener {

    void appointCall(AppointDateBean selectedDate, AppointTimeBean selectedTime);

}
