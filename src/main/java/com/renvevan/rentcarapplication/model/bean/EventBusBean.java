/*
 * Groups a booking id, an offer id and a case id as three ints in one object, with no JSON names
 * declared.
 */
package com.renvevan.rentcarapplication.model.bean;

public class EventBusBean {
    private int booking_id;
    private int offer_id;
    private int case_id;

    /**
     * Order is booking, offer, case. Passing a null Integer, such as a missing DataDTO case id,
     * throws NullPointerException on unboxing.
     */
    public EventBusBean(int booking_id, int offer_id, int case_id) {
        this.booking_id = booking_id;
        this.offer_id = offer_id;
        this.case_id = case_id;
    }

    public int getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(int booking_id) {
        this.booking_id = booking_id;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }
}
