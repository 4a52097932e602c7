/*
 * Gson fills the envelope and a list of running cases. Each item holds its ids, where the ride
 * starts, the kind of call, status text and driver details.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of casesrunning.
 */
public class RunningCaseResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * When the key is absent this stays null, not an empty list.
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
     * Ids are ints (0 when absent) because callers pass them to withInt. status is read for call_type 2.
     */
    public static class DataDTO {
        /**
         * The three ids are primitive ints, so an id the server leaves out reads as 0 and cannot
         * be told apart from a real id of 0.
         */
        @SerializedName("booking_id")
        private int bookingId;
        @SerializedName("offer_id")
        private int offerId;
        @SerializedName("case_id")
        private int caseId;
        @SerializedName("start")
        private String start;
        /**
         * callType and type are separate ints. status is read only when callType equals 2, as
         * stated in the class comment.
         */
        @SerializedName("call_type")
        private int callType;
        @SerializedName("type")
        private int type;
        /**
         * status is free text, not a number, so it is compared as a string.
         */
        @SerializedName("status")
        private String status;
        /**
         * This is kept as the server's text and is never parsed into a date here.
         */
        @SerializedName("booking_created_at")
        private String bookingCreatedAt;
        @SerializedName("driver_name")
        private String driverName;
        /**
         * The Java name keeps the snake_case key, unlike the other camelCase fields, while the
         * JSON key binding works the same way.
         */
        @SerializedName("car_number")
        private String car_number;

        public int getBookingId() {
            return bookingId;
        }

        public int getOfferId() {
            return offerId;
        }

        public int getCaseId() {
            return caseId;
        }

        public String getStart() {
            return start;
        }

        public int getCallType() {
            return callType;
        }

        public int getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getBookingCreatedAt() {
            return bookingCreatedAt;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getCar_number() {
            return car_number;
        }
    }
}
