/*
 * Designated-driver request with pickup address and coordinates, destination, payment method,
 * taxi-card flag, notes, contact name and plate number. Every field can be both read and written.
 * It has the same fields as CarDriveBean, so a saved form can be rebuilt into this request one
 * field at a time, and this request can be saved back the same way.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST cases/designated-driver. Also carried to the result screen through ARouter
 * withObject("driveRequest", ...).
 */
public class DriveCarRequest {
    @SerializedName("awaited_address")
    private String awaited_address;
    /**
     * Longitude comes before latitude, matching CarDriveBean, and each coordinate has its own
     * setter. A coordinate that is never set is sent as 0.0.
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
     * Stays false when setIs_taxi_card is not called.
     */
    @SerializedName("is_taxi_card")
    private boolean is_taxi_card;
    /**
     * Stays null when nothing is set. A Gson instance with default settings leaves null fields
     * out, so the key is then missing from the body.
     */
    @SerializedName("additional_info")
    private String additional_info;
    @SerializedName("name")
    private String name;
    @SerializedName("plate_number")
    private String plate_number;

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

    public boolean isIs_taxi_card() {
        return is_taxi_card;
    }

    public void setIs_taxi_card(boolean is_taxi_card) {
        this.is_taxi_card = is_taxi_card;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }
}
