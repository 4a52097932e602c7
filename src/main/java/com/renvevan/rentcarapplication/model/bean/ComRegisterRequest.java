/*
 * Registration body that is only written: all six fields are set once through the constructor and
 * none has a getter, so the object exists only to be serialized.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for POST users/common. sex is 1 (male) or 2 (female).
 */
public class ComRegisterRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("verification_code")
    private String verification_code;
    @SerializedName("password")
    private String password;
    @SerializedName("address")
    private String address;
    @SerializedName("sex")
    private int sex;

    /**
     * No check is made on sex, so a value other than 1 or 2 is sent unchanged, as is any null
     * string argument.
     */
    public ComRegisterRequest(String name, String phone, String verification_code, String password, String address, int sex) {
        this.name = name;
        this.phone = phone;
        this.verification_code = verification_code;
        this.password = password;
        this.address = address;
        this.sex = sex;
    }
}
