package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to every ride-creating POST (instant, battery boost, delivery, tour, designated driver,
 * booked).
 */
public class CarInstantResponse {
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
     * case_id holds the booking id as its first element. case_type is "立即叫車" or "預約叫車".
     * Also carried between screens through ARouter withObject("data", ...).
     */
    public static class DataDTO {
        @SerializedName("case_id")
        private List<Integer> caseId;
        @SerializedName("case_type")
        private String caseType;

        public List<Integer> getCaseId() {
            return caseId;
        }

        public void setCaseId(List<Integer> caseId) {
            this.caseId = caseId;
        }

        public String getCaseType() {
            return caseType;
        }
    }
}
