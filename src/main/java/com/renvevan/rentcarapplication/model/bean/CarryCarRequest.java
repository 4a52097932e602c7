/*
 * Request for a delivery ride: pickup address and coordinates, destination, payment method,
 * contact phone and a description of what to carry. It is filled through setters and read back
 * through getters. The same object serves both as a JSON body and as the source for form parts
 * built one key at a time.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST cases/delivery, also read field by field for the multipart variant, whose
 * part names are these keys.
 */
public class CarryCarRequest {
    @SerializedName("awaited_address")
    private String awaited_address;
    /**
     * An unset coordinate stays 0.0 rather than null, so it cannot be told apart from a real zero.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("destination")
    private String destination;
    @SerializedName("payment_method")
    private String payment_method;
    /**
     * Stored and sent exactly as given; no format check on the phone number happens here.
     */
    @SerializedName("phone")
    private String phone;
    /**
     * Free text with no length or content check in this class; null if the setter is never called.
     */
    @SerializedName("delivery_description")
    private String delivery_description;

    public String getAwaited_address() {
        return awaited_address;
    }

    public void setAwaited_address(String awaited_address) {
        this.awaited_address = awaited_address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDelivery_description() {
        return delivery_description;
    }

    public void setDelivery_description(String delivery_description) {
        this.delivery_description = delivery_description;
    }
}
