package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for POST user/preprofile: the login credentials of a rejected special member.
 */
public class RejectedSpeMemRequest {
    @SerializedName("account")
    private String account;
    @SerializedName("password")
    private String password;

    public RejectedSpeMemRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
