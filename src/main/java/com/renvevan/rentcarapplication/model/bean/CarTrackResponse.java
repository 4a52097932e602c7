/*
 * Decodes a ride's tracking reply into a status code, a message and an ordered list of points. The
 * latitude and longitude of each point arrive as strings.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of cases/{id}/tracking: track points in order.
 */
public class CarTrackResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply carries no data, so check it before drawing a route.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Coordinates are numeric strings.
     */
    public static class DataDTO {
        /**
         * Parse each value, for example Double.parseDouble("25.03"), before using it as a
         * coordinate. A null or non-numeric string throws at that parse.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
