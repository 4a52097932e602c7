/*
 * Decodes one page of case rewards. The data object carries paging figures (last page, total rows,
 * rows per page) and the list of reward rows. Each row holds a status text, an integer reward
 * status, the booking creation time, a serial number, a start address, a fare and a reward. It
 * also has a local index that callers set for row numbering.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of casereward/list: one page of case rewards.
 */
public class CaseRewardRecordListResponse {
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
        /**
         * Compare the requested page number with last_page to know when to stop loading. All three
         * paging fields read as 0 when absent.
         */
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("total")
        private int total;
        @SerializedName("per_page")
        private int perPage;
        @SerializedName("data")
        private List<InnerDataDTO> data;

        public int getLastPage() {
            return lastPage;
        }

        public int getTotal() {
            return total;
        }

        public int getPerPage() {
            return perPage;
        }

        public List<InnerDataDTO> getData() {
            return data;
        }

        /**
         * index is a local row number, not sent by the server. booking_created_at uses the
         * yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ form.
         */
        public static class InnerDataDTO {
            private int index;
            @SerializedName("status")
            private String status;
            @SerializedName("reward_status")
            private int rewardStatus;
            /**
             * SimpleDateFormat reads the six fraction digits as a count of milliseconds, so
             * .123456 adds about two minutes. A java.time formatter treats the same digits as a
             * fraction of a second.
             */
            @SerializedName("booking_created_at")
            private String bookingCreatedAt;
            @SerializedName("booking_serial_number")
            private String bookingSerialNumber;
            @SerializedName("booking_start")
            private String bookingStart;
            /**
             * Both fare and reward are ints, so fractional values in the JSON make the read fail.
             */
            @SerializedName("fare")
            private int fare;
            @SerializedName("reward")
            private int reward;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getStatus() {
                return status;
            }

            public int getRewardStatus() {
                return rewardStatus;
            }

            public String getBookingCreatedAt() {
                return bookingCreatedAt;
            }

            public String getBookingSerialNumber() {
                return bookingSerialNumber;
            }

            public String getBookingStart() {
                return bookingStart;
            }

            public int getFare() {
                return fare;
            }

            public int getReward() {
                return reward;
            }
        }
    }
}
