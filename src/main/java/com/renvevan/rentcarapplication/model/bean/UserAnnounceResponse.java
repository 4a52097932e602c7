package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of user/msg/list.
 */
public class UserAnnounceResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * id is a String because it goes into the delete URL.
     */
    public static class DataDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("data_body")
        private String dataBody;

        public String getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDataBody() {
            return dataBody;
        }
    }
}
