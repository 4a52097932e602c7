package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Return type of user/billing/list, which nothing calls; only the row type is read, by
 * ApplyPayWorkAdapter.
 */
public class BillListResponse {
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
