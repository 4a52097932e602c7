/*
 * A year, month and day triple, set once through the constructor and read only through getters.
 */
package com.renvevan.rentcarapplication.model.bean;

/**
 * Date picked for a booking; monthOfYear counts from 0 as in DatePicker.
 */
public class AppointDateBean {
    private int year;
    /**
     * Add one before showing this to a person; March, for example, is stored as 2.
     */
    private int monthOfYear;
    private int dayOfMonth;

    public AppointDateBean(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
