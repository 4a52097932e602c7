/*
 * Using PutOneSetRequest as the data type gives a fetched preset the same shape as the body that
 * is sent back to save it, and it can be edited through that class's setters.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/preference/{id}: one preset.
 */
public class OneSettingResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private PutOneSetRequest data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PutOneSetRequest getData() {
        return data;
    }
}
