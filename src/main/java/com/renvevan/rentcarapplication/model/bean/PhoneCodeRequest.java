/*
 * This is a one-field body with no setter, and Gson writes it as {"phone": ...}.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for POST users/common4code.
 */
public class PhoneCodeRequest {
    @SerializedName("phone")
    private String phone;

    public PhoneCodeRequest(String phone) {
        this.phone = phone;
    }
}
