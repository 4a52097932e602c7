/*
 * Gson binds a JSON reply of code, message and a data array into this object, one DataDTO per
 * array element, each carrying the booking, case and offer ids, driver and car details, positions,
 * times, fare and payment of one entry. No method computes anything: every accessor only reads or
 * writes one field, so all meaning comes from the JSON keys in @SerializedName. Primitive int
 * fields fall back to 0 when their key is absent. Boxed Integer and Float fields, and String and
 * List fields, stay null, so callers must null-check them before unboxing or reading.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarCurStatusMulOfferResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is missing or JSON null, and an empty list when the reply sends [].
     */
    @SerializedName("data")
    private List<DataDTO> data;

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

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * response too.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Its fields are those of CarCurStatusResponse.DataDTO plus
     * estimated_at, call_type, user_plate_number and user_car_type, and it reads type as an int
     * instead of a String.
     */
    public static class DataDTO {

        /**
         * Declared int, so a missing key leaves 0. A non-numeric string value makes Gson throw
         * JsonSyntaxException while parsing the whole reply.
         */
        @SerializedName("type")
        private int type;

        @SerializedName("car_number")
        private String car_number;

        /**
         * Primitive, so an entry without booking_id reads as 0 rather than null, and that 0 cannot
         * be told apart from a real id of 0.
         */
        @SerializedName("booking_id")
        private int bookingId;
        /**
         * caseId and offerId are boxed and stay null when absent, so unboxing either one, for
         * example into an int parameter, throws NullPointerException.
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
         * Driver position kept as text, so it must be parsed to a number before any arithmetic,
         * and it may be null.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        /**
         * Boxed Float that is null when the reply has no driver_rating_avg, and otherwise holds
         * the value as sent, e.g. 4.5.
         */
        @SerializedName("driver_rating_avg")
        private Float driver_rating_avg;
        @SerializedName("plate_number")
        private String plateNumber;
        /**
         * dropped_off_at, picked_up_at and estimated_at are stored as the raw strings from the
         * reply, with no parsing or format check here.
         */
        @SerializedName("dropped_off_at")
        private String droppedOffAt;
        @SerializedName("picked_up_at")
        private String pickedUpAt;
        @SerializedName("estimated_at")
        private String estimatedAt;
        /**
         * Null when the reply gives no estimated_time, which is distinct from an estimate of 0.
         */
        @SerializedName("estimated_time")
        private Integer estimatedTime;
        @SerializedName("case_payment_method")
        private String casePaymentMethod;
        /**
         * Whole-number fare. A missing fare is null, while a fare of 0 is 0, so the two can be
         * told apart.
         */
        @SerializedName("case_fare")
        private Integer caseFare;
        @SerializedName("book_dest")
        private String bookDest;
        /**
         * Binds a JSON number array into a list of Double in array order, and is null when absent.
         * Its size is never checked, so callers should check the length before indexing.
         */
        @SerializedName("book_dest_pos")
        private List<Double> bookDestPos;
        /**
         * The case position is separate from the driver position in latitude and longitude, and is
         * also kept as text.
         */
        @SerializedName("case_latitude")
        private String caseLatitude;
        @SerializedName("case_longitude")
        private String caseLongitude;
        /**
         * Null when the case has no stars in the reply.
         */
        @SerializedName("case_stars")
        private Integer caseStars;
        /**
         * Primitive, so it reads as 0 when call_type is missing.
         */
        @SerializedName("call_type")
        private int call_type;
        @SerializedName("user_plate_number")
        private String user_plate_number;
        @SerializedName("user_car_type")
        private String user_car_type;

        /**
         * Boxed, so it is null when no driver is attached to the entry.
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
         * Returns the stored list itself rather than a copy.
         */
        public List<Double> getBookDestPos() {
            return bookDestPos;
        }

        public void setBookDestPos(List<Double> bookDestPos) {
            this.bookDestPos = bookDestPos;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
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

        public String getEstimatedAt() {
            return estimatedAt;
        }

        public void setEstimatedAt(String estimatedAt) {
            this.estimatedAt = estimatedAt;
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

        public int getCall_type() {
            return call_type;
        }

        public void setCall_type(int call_type) {
            this.call_type = call_type;
        }

        public String getUser_plate_number() {
            return user_plate_number;
        }

        public void setUser_plate_number(String user_plate_number) {
            this.user_plate_number = user_plate_number;
        }

        public String getUser_car_type() {
            return user_car_type;
        }

        public void setUser_car_type(String user_car_type) {
            this.user_car_type = user_car_type;
        }
    }
}
