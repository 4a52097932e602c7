/*
 * The versions are dotted strings, so they must be split into numbers to compare them. A plain
 * string comparison puts "1.9.00" after "1.42.00".
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Content of images/ver.json, e.g. {"now":"1.42.00","min":"1.00.00"}; not an envelope.
 */
public class ServiceVersionJson {
    @SerializedName("now")
    private String now;
    @SerializedName("min")
    private String min;

    public String getNow() {
        return now;
    }

    public String getMin() {
        return min;
    }
}
