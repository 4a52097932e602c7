/*
 * Request body for a scheduled ride, created empty and filled through setters before it is sent.
 * It carries the booking time, number of cars, start address and coordinates, destination, payment
 * method, four vehicle-preference flags and free-text notes. Only some fields have getters, so
 * quantity, coordinates and payment method can be written but not read back from this object.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST cases/booked. booked_for is "<date> HH:mm". The Java name additionalInfo is the one
 * the callers use; the key matches additional_info of the other ride requests.
 */
public class CarBookRequest {
    /**
     * Nothing here checks the format of this string. A caller building it from the date and time
     * must zero-pad both parts, so 9:05 becomes "09:05" after the date and a space.
     */
    @SerializedName("booked_for")
    private String booked_for;
    /**
     * Stays 0 when setQuantity is never called, and that 0 is then sent to the server.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("start")
    private String start;
    /**
     * Both coordinates stay 0.0 if their setters are not called. That is a real point on the map,
     * not an absent value.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("destination")
    private String destination;
    @SerializedName("payment_method")
    private String payment_method;
    /**
     * All four preference flags default to false, so any preference that is not set explicitly is
     * sent as false.
     */
    @SerializedName("is_handicapable")
    private boolean is_handicapable;
    @SerializedName("is_trunk_empty")
    private boolean is_trunk_empty;
    @SerializedName("is_pet_allowed")
    private boolean is_pet_allowed;
    @SerializedName("is_non_smoking")
    private boolean is_non_smoking;
    @SerializedName("additional_info")
    private String additionalInfo;

    public String getBooked_for() {
        return booked_for;
    }

    public void setBooked_for(String booked_for) {
        this.booked_for = booked_for;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public boolean isIs_handicapable() {
        return is_handicapable;
    }

    public void setIs_handicapable(boolean is_handicapable) {
        this.is_handicapable = is_handicapable;
    }

    public boolean isIs_trunk_empty() {
        return is_trunk_empty;
    }

    public void setIs_trunk_empty(boolean is_trunk_empty) {
        this.is_trunk_empty = is_trunk_empty;
    }

    public boolean isIs_pet_allowed() {
        return is_pet_allowed;
    }

    public void setIs_pet_allowed(boolean is_pet_allowed) {
        this.is_pet_allowed = is_pet_allowed;
    }

    public boolean isIs_non_smoking() {
        return is_non_smoking;
    }

    public void setIs_non_smoking(boolean is_non_smoking) {
        this.is_non_smoking = is_non_smoking;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
