package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST cases/tour.
 */
public class TourCarRequest {
    @SerializedName("awaited_address")
    private String awaited_address;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("phone")
    private String phone;
    @SerializedName("payment_method")
    private String payment_method;

    public void setAwaited_address(String awaited_address) {
        this.awaited_address = awaited_address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }
}
