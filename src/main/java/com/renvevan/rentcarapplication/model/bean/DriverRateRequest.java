/*
 * Carries three ints that Gson writes as driver_id, case_id and stars. The no-arg constructor
 * leaves all three at 0, while the three-argument constructor sets them together.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Rating of a driver for a case.
 */
public class DriverRateRequest {

    public DriverRateRequest() {
    }

    @SerializedName("driver_id")
    private int driver_id;


    @SerializedName("case_id")
    private int case_id;


    /**
     * No range check is made, so any int, including 0 or a negative, is sent as given.
     */
    @SerializedName("stars")
    private int stars;
    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    /**
     * Argument order is driver, case, stars, e.g. (7, 42, 5) gives driver 7 five stars on case 42.
     */
    public DriverRateRequest(int driver_id, int case_id, int stars) {
        this.driver_id = driver_id;
        this.case_id = case_id;
        this.stars = stars;
    }
}
