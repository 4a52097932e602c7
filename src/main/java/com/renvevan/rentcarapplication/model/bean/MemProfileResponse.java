/*
 * Gson fills the envelope and a read-only DataDTO that holds the member's profile. Some JSON keys
 * map to camelCase Java names and others keep their snake_case form, but each is bound by
 * @SerializedName, so only that annotation has to match the server.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of user/profile and user/preprofile.
 */
public class MemProfileResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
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
     * level is "common" or "special". sex and payment_method are 1 or 2, 0 when absent.
     */
    public static class DataDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("phone")
        private String phone;
        @SerializedName("address")
        private String address;
        /**
         * Primitive ints cannot tell a missing key from a real 0.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("level")
        private String level;
        /**
         * A missing price reads as 0, the same as a price of zero.
         */
        @SerializedName("battery_boost_price")
        private int battery_boost_price;
        @SerializedName("contactor")
        private String contactor;
        @SerializedName("contact_phone")
        private String contact_phone;
        /**
         * The Java names differ from alt_phone_1 in MemInfoModifyRequest, but the JSON keys are
         * the same, so the values can be copied field by field.
         */
        @SerializedName("alt_phone_1")
        private String altPhone1;
        @SerializedName("alt_phone_2")
        private String altPhone2;
        /**
         * This is an int here but an Integer in MemInfoModifyRequest. Copying a 0 from a profile
         * that had no reward sends 0 instead of leaving the field out.
         */
        @SerializedName("reward")
        private int reward;
        @SerializedName("payment_method")
        private int paymentMethod;
        @SerializedName("payment_account")
        private String paymentAccount;
        /**
         * Neither JSON update request has a field for this string.
         */
        @SerializedName("image_accountbook")
        private String imageAccountBook;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public int getSex() {
            return sex;
        }

        public String getLevel() {
            return level;
        }

        public int getBattery_boost_price() {
            return battery_boost_price;
        }

        public String getContactor() {
            return contactor;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getAltPhone1() {
            return altPhone1;
        }

        public String getAltPhone2() {
            return altPhone2;
        }

        public int getReward() {
            return reward;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public String getImageAccountBook() {
            return imageAccountBook;
        }
    }
}
