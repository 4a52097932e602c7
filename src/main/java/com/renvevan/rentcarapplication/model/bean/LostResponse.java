/*
 * Gson fills the code and message envelope and a data object that holds one case id.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of messages/lost and messages/rush.
 */
public class LostResponse {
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
     * Because caseId is a boxed Integer, it stays null when the answer has no case_id, rather than
     * reading as 0.
     */
    public static class DataDTO {
        @SerializedName("case_id")
        private Integer caseId;

        public Integer getCaseId() {
            return caseId;
        }
    }
}
