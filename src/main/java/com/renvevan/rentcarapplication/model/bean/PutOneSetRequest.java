/*
 * This mutable preset is both written and read by Gson. Its JSON keys match the Java names, and
 * the five flags are primitive booleans.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A quick-call preset: body of the preset add/put calls and data of the single-preset answer.
 */
public class PutOneSetRequest {
    /**
     * Under Gson's default settings a null name, start or destination is left out when written.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("start")
    private String start;
    @SerializedName("destination")
    private String destination;
    /**
     * payment_method is a String here, unlike the Integer in MemInfoModifyRequest.
     */
    @SerializedName("payment_method")
    private String payment_method;
    /**
     * Because these are primitives, a missing key reads as false and false is always written, so a
     * preset cannot leave a flag unspecified.
     */
    @SerializedName("is_handicapable")
    private boolean is_handicapable;
    @SerializedName("is_pet_allowed")
    private boolean is_pet_allowed;
    @SerializedName("is_large_baggage")
    private boolean is_large_baggage;
    @SerializedName("is_non_smoking")
    private boolean is_non_smoking;
    @SerializedName("is_child_seat_allowed")
    private boolean is_child_seat_allowed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    /**
     * The getters are named isIs_... because the fields start with is_. Gson binds the fields
     * directly, so these method names do not affect the JSON.
     */
    public boolean isIs_handicapable() {
        return is_handicapable;
    }

    public void setIs_handicapable(boolean is_handicapable) {
        this.is_handicapable = is_handicapable;
    }

    public boolean isIs_pet_allowed() {
        return is_pet_allowed;
    }

    public void setIs_pet_allowed(boolean is_pet_allowed) {
        this.is_pet_allowed = is_pet_allowed;
    }

    public boolean isIs_large_baggage() {
        return is_large_baggage;
    }

    public void setIs_large_baggage(boolean is_large_baggage) {
        this.is_large_baggage = is_large_baggage;
    }

    public boolean isIs_non_smoking() {
        return is_non_smoking;
    }

    public void setIs_non_smoking(boolean is_non_smoking) {
        this.is_non_smoking = is_non_smoking;
    }

    public boolean isIs_child_seat_allowed() {
        return is_child_seat_allowed;
    }

    public void setIs_child_seat_allowed(boolean is_child_seat_allowed) {
        this.is_child_seat_allowed = is_child_seat_allowed;
    }
}
