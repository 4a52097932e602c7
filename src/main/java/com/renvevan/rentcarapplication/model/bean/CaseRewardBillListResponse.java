/*
 * Decodes one page of reward bills. The outer data object wraps a second data list, so the rows
 * are reached through getData().getData(). Each row has an id, a status code, an optional payment
 * method, a billing period, a serial number, an issue time, a payment account, a note, a case
 * count and three money totals. Either data level is null when the server omits it, so callers
 * must check both.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of caserewardbill/list: a page object whose data holds the bills.
 */
public class CaseRewardBillListResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Holds the page object; a missing key leaves this null before the inner list is ever reached.
     */
    @SerializedName("data")
    private OutDataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OutDataDTO getData() {
        return data;
    }

    public static class OutDataDTO {
        @SerializedName("data")
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * status: 1 cancelled, 2 billed, 3 settled, 4 void. time, period_start and period_end use
         * yyyy-MM-dd HH:mm:ss. Amounts are in hundredths.
         */
        public static class DataDTO {
            @SerializedName("id")
            private int id;
            /**
             * For example, a row with status 3 is settled. No meaning is defined here for any
             * value outside 1 to 4.
             */
            @SerializedName("status")
            private int status;
            /**
             * This is a boxed Integer, unlike the other numbers, so a missing or null payment
             * method stays null. Unboxing it into an int without a check throws
             * NullPointerException.
             */
            @SerializedName("payment_method")
            private Integer paymentMethod;
            @SerializedName("period_start")
            private String periodStart;
            @SerializedName("period_end")
            private String periodEnd;
            @SerializedName("serial_number")
            private String serialNumber;
            @SerializedName("time")
            private String time;
            @SerializedName("payment_account")
            private String paymentAccount;
            @SerializedName("note")
            private String note;
            @SerializedName("cases_count")
            private int casesCount;
            /**
             * In hundredths: a total_reward of 12345 is 123.45 once divided by 100.
             */
            @SerializedName("total_reward")
            private int totalReward;
            @SerializedName("total_service_fee")
            private int totalServiceFee;
            /**
             * Nothing here ties total_amount to the reward and service-fee totals, so show the
             * server's value rather than recomputing it.
             */
            @SerializedName("total_amount")
            private int totalAmount;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public Integer getPaymentMethod() {
                return paymentMethod;
            }

            public String getPeriodStart() {
                return periodStart;
            }

            public String getPeriodEnd() {
                return periodEnd;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getTime() {
                return time;
            }

            public String getPaymentAccount() {
                return paymentAccount;
            }

            public String getNote() {
                return note;
            }

            public int getCasesCount() {
                return casesCount;
            }

            public int getTotalReward() {
                return totalReward;
            }

            public int getTotalServiceFee() {
                return totalServiceFee;
            }

            public int getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
