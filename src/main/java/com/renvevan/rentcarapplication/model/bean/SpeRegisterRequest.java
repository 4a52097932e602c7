package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Special-member registration. Sent as the JSON body of POST users/special, or read field by field
 * into the query parameters of the multipart variant. Optional Strings left null are omitted.
 */
public class SpeRegisterRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("alt_phone_1")
    private String alt_phone_1;
    @SerializedName("alt_phone_2")
    private String alt_phone_2;
    @SerializedName("address")
    private String address;
    @SerializedName("reward")
    private int reward;
    @SerializedName("payment_method")
    private int payment_method;
    @SerializedName("password")
    private String password;
    @SerializedName("payment_account")
    private String payment_account;
    @SerializedName("contactor")
    private String contactor;
    @SerializedName("contact_phone")
    private String contact_phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAlt_phone_1() {
        return alt_phone_1;
    }

    public void setAlt_phone_1(String alt_phone_1) {
        this.alt_phone_1 = alt_phone_1;
    }

    public String getAlt_phone_2() {
        return alt_phone_2;
    }

    public void setAlt_phone_2(String alt_phone_2) {
        this.alt_phone_2 = alt_phone_2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPayment_account() {
        return payment_account;
    }

    public void setPayment_account(String payment_account) {
        this.payment_account = payment_account;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
