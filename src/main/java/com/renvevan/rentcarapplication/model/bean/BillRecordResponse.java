package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Return type of user/bills, which nothing calls; only the item type is read, by
 * ApplyBillDetailAdapter.
 */
public class BillRecordResponse {
    public static class DataDTO {
        public static class ItemsDTO {
            @SerializedName("title")
            private String title;
            @SerializedName("fee")
            private int fee;

            public String getTitle() {
                return title;
            }

            public int getFee() {
                return fee;
            }
        }
    }
}
