/*
 * Decodes a trial reward calculation into a status code, a message and a data object. The data
 * object holds the number of cases, the total reward and the total service charge.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of casereward/try. Amounts are in hundredths.
 */
public class CaseRewardTryResponse {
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
        @SerializedName("case_count")
        private int caseCount;
        /**
         * For example, a total_reward of 5000 and a total_service of 250 read as 50.00 and 2.50
         * once divided by 100.
         */
        @SerializedName("total_reward")
        private int totalReward;
        @SerializedName("total_service")
        private int totalService;

        public int getCaseCount() {
            return caseCount;
        }

        public int getTotalReward() {
            return totalReward;
        }

        public int getTotalService() {
            return totalService;
        }
    }
}
