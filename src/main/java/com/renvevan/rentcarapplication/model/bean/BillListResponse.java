package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of user/billing/list.
 */
public class BillListResponse {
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
     * case_fee is integer text. sum is a local selection flag, not sent by the server.
     */
    public static class DataDTO {
        @SerializedName("case_time")
        private String caseTime;
        @SerializedName("case_count")
        private int caseCount;
        @SerializedName("case_fee")
        private String caseFee;
        private boolean sum;

        public String getCaseTime() {
            return caseTime;
        }

        public int getCaseCount() {
            return caseCount;
        }

        public String getCaseFee() {
            return caseFee;
        }

        public boolean isSum() {
            return sum;
        }

        public void setSum(boolean sum) {
            this.sum = sum;
        }
    }
}
