/*
 * Holds the decoded fee-detail reply. It has an integer status code, a message and a list of fee
 * rows. Each row is an item label paired with an integer fee.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of user/billing/request: fee items of the chosen case times.
 */
public class ApplyPayDetailResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this null when the reply has no data key, so check it before iterating.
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

    public static class DataDTO {
        @SerializedName("item")
        private String item;
        /**
         * This is an int, so a fee sent with a fractional part makes Gson fail to read the body.
         */
        @SerializedName("fee")
        private int fee;

        public String getItem() {
            return item;
        }

        public int getFee() {
            return fee;
        }
    }
}
