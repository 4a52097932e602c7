/*
 * Carries a case id, an offer id and a free-text note as a request body; @SerializedName fixes the
 * JSON keys to case_id, offer_id and note, so renaming a Java field leaves the keys unchanged.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

public class LostRequest {
    @SerializedName("case_id")
    private int case_id;
    @SerializedName("offer_id")
    private int offer_id;

    @SerializedName("note")
    private String note;

    /**
     * The ids are primitive ints, so passing a null Integer here (for example a record's
     * getCaseId()) throws NullPointerException on unboxing.
     */
    public LostRequest(int case_id, int offer_id, String note) {
        this.case_id = case_id;
        this.offer_id = offer_id;
        this.note = note;
    }

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }
}
