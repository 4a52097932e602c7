/*
 * Gson writes this object as a JSON instant car order whose keys are the @SerializedName values.
 * It carries the same fields as CarInstantBean plus longitude_mobile and latitude_mobile, a second
 * coordinate pair beside longitude and latitude. There is no explicit constructor, so the default
 * one creates it with quantity 0, coordinates 0.0, strings null and every flag false. It is then
 * filled through setters before serialization.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

public class CarInstantRequest {

    /**
     * Primitive, so an unset quantity is sent as 0, and no lower or upper bound is checked.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("awaited_address")
    private String awaited_address;
    /**
     * Primitive doubles are always written, so an unset coordinate goes out as 0.0 instead of
     * being left out.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;

    /**
     * Kept apart from longitude and latitude so the request carries two positions. Nothing here
     * copies one pair into the other, so each pair needs its own setter calls.
     */
    @SerializedName("longitude_mobile")
    private double longitude_mobile;
    @SerializedName("latitude_mobile")
    private double latitude_mobile;

    /**
     * With Gson's default settings null strings are omitted, so an unset destination, payment
     * method, note or name is absent from the JSON rather than sent as null.
     */
    @SerializedName("destination")
    private String destination;
    @SerializedName("payment_method")
    private String payment_method;
    /**
     * Each flag is always written, as false unless its setter was called with true.
     */
    @SerializedName("is_handicapable")
    private boolean is_handicapable = false;
    @SerializedName("is_trunk_empty")
    private boolean is_trunk_empty = false;
    @SerializedName("is_pet_allowed")
    private boolean is_pet_allowed = false;
    @SerializedName("is_non_smoking")
    private boolean is_non_smoking = false;
    @SerializedName("is_taxi_card")
    private boolean is_taxi_card = false;
    @SerializedName("is_rv")
    private boolean is_rv = false;
    @SerializedName("is_crv")
    private boolean is_crv = false;
    @SerializedName("is_ccrv")
    private boolean is_ccrv = false;

    @SerializedName("additional_info")
    private String additional_info;
    @SerializedName("name")
    private String name;


    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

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

    public double getLatitude_mobile() {
        return latitude_mobile;
    }

    public void setLatitude_mobile(double latitude_mobile) {
        this.latitude_mobile = latitude_mobile;
    }

    public double getLongitude_mobile() {
        return longitude_mobile;
    }

    public void setLongitude_mobile(double longitude_mobile) {
        this.longitude_mobile = longitude_mobile;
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

    public boolean isIs_taxi_card() {
        return is_taxi_card;
    }

    public void setIs_taxi_card(boolean is_taxi_card) {
        this.is_taxi_card = is_taxi_card;
    }

    public boolean isIs_rv() {
        return is_rv;
    }

    public void setIs_rv(boolean is_rv) {
        this.is_rv = is_rv;
    }

    public boolean isIs_crv() {
        return is_crv;
    }

    public void setIs_crv(boolean is_crv) {
        this.is_crv = is_crv;
    }

    public boolean isIs_ccrv() {
        return is_ccrv;
    }

    public void setIs_ccrv(boolean is_ccrv) {
        this.is_ccrv = is_ccrv;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

}
