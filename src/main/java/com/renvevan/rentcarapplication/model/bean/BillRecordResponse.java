package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of user/bills.
 */
public class BillRecordResponse {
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

    public static class DataDTO {
        @SerializedName("items")
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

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
