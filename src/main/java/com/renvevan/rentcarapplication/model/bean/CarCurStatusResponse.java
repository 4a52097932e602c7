/*
 * Gson binds a JSON reply of code, message and a single data object into this class, so one
 * DataDTO carries one booking's case, offer, driver, position, time, fare and payment fields. Each
 * accessor only reads or writes one field, and meaning lives in the @SerializedName keys. Unlike
 * CarCurStatusMulOfferResponse, data here is one object rather than an array, so a reply whose
 * data is an array makes Gson throw JsonSyntaxException. When data is absent or JSON null, getData
 * returns null, so callers must check it before reading any DataDTO field.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarCurStatusResponse {

    /**
     * Primitive, so a reply without code reads as 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Has the same fields as CarCurStatusMulOfferResponse.DataDTO minus estimated_at, call_type,
     * user_plate_number and user_car_type, and holds type as a String.
     */
    public static class DataDTO {

        /**
         * Kept as a String, so a numeric JSON value such as 2 is read as the text "2", and
         * comparisons must use strings, not ints.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("car_number")
        private String car_number;
        /**
         * Primitive, so a missing booking_id reads as 0 rather than null.
         */
        @SerializedName("booking_id")
        private int bookingId;
        /**
         * caseId and offerId are boxed and stay null when absent, so unboxing them throws
         * NullPointerException.
         */
        @SerializedName("case_id")
        private Integer caseId;
        @SerializedName("offer_id")
        private Integer offerId;
        @SerializedName("book_start")
        private String bookStart;
        @SerializedName("case_status")
        private String caseStatus;
        @SerializedName("driver_name")
        private String driverName;
        /**
         * Driver position kept as text, which needs parsing before arithmetic and may be null.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        /**
         * Null when the reply has no rating average for the driver.
         */
        @SerializedName("driver_rating_avg")
        private Float driver_rating_avg;
        @SerializedName("plate_number")
        private String plateNumber;
        /**
         * dropped_off_at and picked_up_at are raw strings from the reply, with no parsing or
         * format check.
         */
        @SerializedName("dropped_off_at")
        private String droppedOffAt;
        @SerializedName("picked_up_at")
        private String pickedUpAt;
        /**
         * Null when absent, which is distinct from an estimate of 0.
         */
        @SerializedName("estimated_time")
        private Integer estimatedTime;
        @SerializedName("case_payment_method")
        private String casePaymentMethod;
        /**
         * Null when the reply sends no fare, so a missing fare differs from a fare of 0.
         */
        @SerializedName("case_fare")
        private Integer caseFare;
        @SerializedName("book_dest")
        private String bookDest;
        /**
         * Elements keep the JSON array order. The list's length is never checked, so indexing it
         * needs a size check first.
         */
        @SerializedName("book_dest_pos")
        private List<Double> bookDestPos;
        /**
         * Case position, separate from the driver position above and also stored as text.
         */
        @SerializedName("case_latitude")
        private String caseLatitude;
        @SerializedName("case_longitude")
        private String caseLongitude;
        /**
         * Null when the case has not been given stars.
         */
        @SerializedName("case_stars")
        private Integer caseStars;

        /**
         * Null when no driver is attached.
         */
        @SerializedName("driver_id")
        private Integer driverId;

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCaseLatitude() {
            return caseLatitude;
        }

        public void setCaseLatitude(String caseLatitude) {
            this.caseLatitude = caseLatitude;
        }

        public String getCaseLongitude() {
            return caseLongitude;
        }

        public void setCaseLongitude(String caseLongitude) {
            this.caseLongitude = caseLongitude;
        }

        public String getCaseStatus() {
            return caseStatus;
        }

        public void setCaseStatus(String caseStatus) {
            this.caseStatus = caseStatus;
        }

        public String getBookDest() {
            return bookDest;
        }

        public void setBookDest(String bookDest) {
            this.bookDest = bookDest;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this
         * object.
         */
        public List<Double> getBookDestPos() {
            return bookDestPos;
        }

        public void setBookDestPos(List<Double> bookDestPos) {
            this.bookDestPos = bookDestPos;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public Integer getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(Integer estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Float getDriver_rating_avg() {
            return driver_rating_avg;
        }

        public void setDriver_rating_avg(Float driver_rating_avg) {
            this.driver_rating_avg = driver_rating_avg;
        }

        public Integer getDriverId() {
            return driverId;
        }

        public void setDriverId(Integer driverId) {
            this.driverId = driverId;
        }

        public String getCasePaymentMethod() {
            return casePaymentMethod;
        }

        public void setCasePaymentMethod(String casePaymentMethod) {
            this.casePaymentMethod = casePaymentMethod;
        }

        public Integer getCaseFare() {
            return caseFare;
        }

        public void setCaseFare(Integer caseFare) {
            this.caseFare = caseFare;
        }

        public String getBookStart() {
            return bookStart;
        }

        public void setBookStart(String bookStart) {
            this.bookStart = bookStart;
        }

        public String getPickedUpAt() {
            return pickedUpAt;
        }

        public void setPickedUpAt(String pickedUpAt) {
            this.pickedUpAt = pickedUpAt;
        }

        public String getDroppedOffAt() {
            return droppedOffAt;
        }

        public void setDroppedOffAt(String droppedOffAt) {
            this.droppedOffAt = droppedOffAt;
        }

        public Integer getCaseStars() {
            return caseStars;
        }

        public void setCaseStars(Integer caseStars) {
            this.caseStars = caseStars;
        }

        public int getBookingId() {
            return bookingId;
        }

        public void setBookingId(int bookingId) {
            this.bookingId = bookingId;
        }

        public Integer getCaseId() {
            return caseId;
        }

        public void setCaseId(Integer caseId) {
            this.caseId = caseId;
        }

        public Integer getOfferId() {
            return offerId;
        }

        public void setOfferId(Integer offerId) {
            this.offerId = offerId;
        }
    }
}
