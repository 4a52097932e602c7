package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for POST user/reset-password. The caller passes the phone number as both account and phone.
 */
public class ResetPsdRequest {
    @SerializedName("account")
    private String account;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    @SerializedName("verification_code")
    private String verification_code;

    public ResetPsdRequest(String account, String password, String phone, String verification_code) {
        this.account = account;
        this.password = password;
        this.phone = phone;
        this.verification_code = verification_code;
    }
}
