/*
 * Decodes the login reply into a status code, a message and a data object. The data object holds
 * the session token and a from_diff_device flag.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply carries no data, so getData().getToken() needs a null check first.
     */
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * from_diff_device must be a JSON boolean.
     */
    public static class DataDTO {
        @SerializedName("token")
        private String token;
        /**
         * A missing key reads as false, while a numeric value such as 1 in its place makes Gson
         * fail to read the body.
         */
        @SerializedName("from_diff_device")
        private boolean from_diff_device;

        public String getToken() {
            return token;
        }

        public boolean isFrom_diff_device() {
            return from_diff_device;
        }
    }
}
