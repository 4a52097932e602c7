/*
 * Login body built through setters. It carries account and password, plus a push token and a
 * device id that can be set but not read back.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for POST user/login.
 */
public class LoginRequest {
    @SerializedName("account")
    private String account;
    @SerializedName("password")
    private String password;
    /**
     * If left unset, the push token and device id stay null, and a Gson instance with default
     * settings omits null fields, so their keys are then absent from the body.
     */
    @SerializedName("fcm_token")
    private String fcm_token;
    @SerializedName("device_id")
    private String device_id;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
