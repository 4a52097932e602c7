/*
 * Decodes the blacklist reply into a status code, a message and a list of entries. Each entry has
 * an id, a creation time, a fleet id, a plate number and a driver name, and the id is what a
 * removal call needs.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of user/blacklists.
 */
public class BlackListResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent, and an empty list when the server sends an empty array.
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
     * id is what DELETE user/blacklists/{id} takes. fleet_id 0 means none.
     */
    public static class DataDTO {
        @SerializedName("id")
        private int id;
        /**
         * Kept as the raw text the server sends; no date parsing happens in this class.
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * This is an int, so a JSON null or a missing key also reads as 0, the same value as no
         * fleet.
         */
        @SerializedName("fleet_id")
        private int fleetId;
        @SerializedName("plate_number")
        private String plateNumber;
        @SerializedName("driver_name")
        private String driverName;

        public int getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getFleetId() {
            return fleetId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getDriverName() {
            return driverName;
        }
    }
}
