/*
 * The body is built with setters, and Gson writes each field under its @SerializedName key. Only
 * new_passord differs from its JSON key, new_password. Under Gson's default settings a null String
 * is left out just like a null number, so the body carries only the fields that were set.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST user/profile, also read field by field for the multipart variant. Shared by
 * common and special members, so the numbers are boxed: a value left unset is omitted rather than
 * sent as 0. The Java name new_passord (sic) is the one the callers use.
 */
public class MemInfoModifyRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    /**
     * sex has a setter but no getter, so only reflection, as in Gson serialization, reads it back.
     */
    @SerializedName("sex")
    private Integer sex;
    /**
     * The JSON key is spelled new_password, while the field, getter and setter keep the Java
     * spelling new_passord.
     */
    @SerializedName("new_password")
    private String new_passord;
    @SerializedName("contactor")
    private String contactor;
    @SerializedName("contact_phone")
    private String contact_phone;
    @SerializedName("alt_phone_1")
    private String alt_phone_1;
    @SerializedName("alt_phone_2")
    private String alt_phone_2;
    @SerializedName("reward")
    private Integer reward;
    /**
     * This is an Integer here but a String in PutOneSetRequest and a primitive int in
     * RejectedSpeMemModifyRequest, so values cannot be copied across those types unchanged.
     */
    @SerializedName("payment_method")
    private Integer payment_method;
    /**
     * A null account is left out of the body, just like a null payment_method.
     */
    @SerializedName("payment_account")
    private String payment_account;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getNew_passord() {
        return new_passord;
    }

    public void setNew_passord(String new_passord) {
        this.new_passord = new_passord;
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

    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public Integer getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(Integer payment_method) {
        this.payment_method = payment_method;
    }

    public String getPayment_account() {
        return payment_account;
    }

    public void setPayment_account(String payment_account) {
        this.payment_account = payment_account;
    }
}
