/*
 * An hour and minute pair, set once through the constructor and read only through getters.
 */
package com.renvevan.rentcarapplication.model.bean;

/**
 * Time picked for a booking.
 */
public class AppointTimeBean {
    /**
     * Nothing checks the range of either value, so they are kept exactly as given.
     */
    private int hourOfDay;
    private int minute;

    public AppointTimeBean(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }
}
