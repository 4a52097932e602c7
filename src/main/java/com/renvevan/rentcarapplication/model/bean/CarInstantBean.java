/*
 * Holds the choices for an instant car order in plain fields: a quantity, the awaited address and
 * its coordinates, a destination, a payment method, eight yes/no flags, a free-text note and a
 * name. It implements Serializable, and since no field is transient, Java serialization copies
 * every field. No JSON names are declared here. CarInstantRequest declares the same fields with
 * @SerializedName keys, plus longitude_mobile and latitude_mobile.
 */
package com.renvevan.rentcarapplication.model.bean;

import java.io.Serializable;

public class CarInstantBean implements Serializable {
    private int quantity;
    private String awaited_address;
    /**
     * longitude and latitude are primitive, so an unset position reads as 0.0, which is also a
     * valid coordinate.
     */
    private double longitude;
    private double latitude;
    private String destination;
    private String payment_method;
    /**
     * All eight flags start false. The no-arg constructor keeps them false, while the full
     * constructor overwrites each one from its argument.
     */
    private boolean is_handicapable = false;
    private boolean is_trunk_empty = false;
    private boolean is_pet_allowed = false;
    private boolean is_non_smoking = false;
    private boolean is_taxi_card = false;
    private boolean is_rv = false;
    private boolean is_crv = false;
    private boolean is_ccrv = false;

    private String additional_info;
    private String name;

    /**
     * Leaves quantity at 0, both coordinates at 0.0, all strings null and all flags false, so
     * fields must then be filled through setters.
     */
    public CarInstantBean() {
    }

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


    /**
     * Takes longitude before latitude, and takes the eight flags in declaration order from
     * handicapable through ccrv. For example, new CarInstantBean(1, addr, 10.0, 20.0, ...) sets
     * longitude to 10.0 and latitude to 20.0, so swapping those two arguments silently swaps the
     * position.
     */
    public CarInstantBean(int quantity, String awaited_address, double longitude, double latitude, String destination, String payment_method, boolean is_handicapable, boolean is_trunk_empty, boolean is_pet_allowed, boolean is_non_smoking, boolean is_taxi_card, boolean is_rv, boolean is_crv, boolean is_ccrv, String additional_info, String name) {
        this.quantity = quantity;
        this.awaited_address = awaited_address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.destination = destination;
        this.payment_method = payment_method;
        this.is_handicapable = is_handicapable;
        this.is_trunk_empty = is_trunk_empty;
        this.is_pet_allowed = is_pet_allowed;
        this.is_non_smoking = is_non_smoking;
        this.is_taxi_card = is_taxi_card;
        this.is_rv = is_rv;
        this.is_crv = is_crv;
        this.is_ccrv = is_ccrv;
        this.additional_info = additional_info;
        this.name = name;
    }
}
