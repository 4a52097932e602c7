/*
 * Gson model for a response envelope: a numeric code, a message and a list of DataDTO records.
 * Gson fills the fields by reflection using the @SerializedName keys, so getters and setters only
 * pass values through and nothing is validated or converted. Time values stay raw strings, flags
 * stay ints, and the few boxed Integer fields are the only ones that can report a missing value as
 * null rather than 0.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordResponse {


    /**
     * Null when the key is absent or JSON null, and empty for "data": [], so callers must handle
     * both cases before iterating.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    /**
     * A primitive int, so a missing or null "code" reads as 0 and can't be told apart from a real
     * 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;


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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record per element of the data array; Gson ignores JSON keys without a matching field,
     * and fields whose keys are missing keep their defaults (0, false or null).
     */
    public static class DataDTO {
        /**
         * type and call_type are stored as raw ints; this class gives them no named meaning or
         * range.
         */
        @SerializedName("type")
        private int type;

        @SerializedName("call_type")
        private int call_type;
        /**
         * The timestamps awaited_at, dropped_off_at and picked_up_at are stored as the JSON
         * strings exactly as sent; no parsing or time-zone handling happens here.
         */
        @SerializedName("awaited_at")
        private String awaitedAt;
        @SerializedName("dropped_off_at")
        private String droppedOffAt;
        @SerializedName("picked_up_at")
        private String pickedUpAt;
        @SerializedName("destination")
        private String destination;
        @SerializedName("note")
        private String note;
        @SerializedName("car_number")
        private String carNumber;
        @SerializedName("serial_number")
        private String serialNumber;

        /**
         * The is_* values are ints, not booleans, so a JSON true/false here would fail to parse; a
         * missing key reads as 0.
         */
        @SerializedName("is_taxi_card")
        private int isTaxiCard;

        @SerializedName("is_rv")
        private int isRv;

        @SerializedName("is_crv")
        private int isCrv;

        @SerializedName("is_ccrv")
        private int isCcrv;
        @SerializedName("is_handicapable")
        private int isHandicapable;
        @SerializedName("is_trunk_empty")
        private int isTrunkEmpty;
        @SerializedName("is_pet_allowed")
        private int isPetAllowed;
        @SerializedName("is_non_smoking")
        private int isNonSmoking;


        public int getIsTaxiCard() {
            return isTaxiCard;
        }

        public void setIsTaxiCard(int isTaxiCard) {
            this.isTaxiCard = isTaxiCard;
        }

        public int getIsRv() {
            return isRv;
        }

        public void setIsRv(int isRv) {
            this.isRv = isRv;
        }

        public int getIsCrv() {
            return isCrv;
        }

        public void setIsCrv(int isCrv) {
            this.isCrv = isCrv;
        }

        public int getIsCcrv() {
            return isCcrv;
        }

        public void setIsCcrv(int isCcrv) {
            this.isCcrv = isCcrv;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCall_type() {
            return call_type;
        }

        public void setCall_type(int call_type) {
            this.call_type = call_type;
        }

        public String getAwaitedAt() {
            return awaitedAt;
        }

        public void setAwaitedAt(String awaitedAt) {
            this.awaitedAt = awaitedAt;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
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

        public int getIsHandicapable() {
            return isHandicapable;
        }

        public void setIsHandicapable(int isHandicapable) {
            this.isHandicapable = isHandicapable;
        }

        public int getIsTrunkEmpty() {
            return isTrunkEmpty;
        }

        public void setIsTrunkEmpty(int isTrunkEmpty) {
            this.isTrunkEmpty = isTrunkEmpty;
        }

        public int getIsPetAllowed() {
            return isPetAllowed;
        }

        public void setIsPetAllowed(int isPetAllowed) {
            this.isPetAllowed = isPetAllowed;
        }

        public int getIsNonSmoking() {
            return isNonSmoking;
        }

        public void setIsNonSmoking(int isNonSmoking) {
            this.isNonSmoking = isNonSmoking;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Fields are declared in several blocks between the accessors; Java and Gson don't depend
         * on declaration order, so moving them is safe for mapping.
         */
        @SerializedName("driver_id")
        private int driverId;
        @SerializedName("driver_name")
        private String driverName;
        @SerializedName("radio_number")
        private String radioNumber;
        @SerializedName("plate_number")
        private String plateNumber;
        /**
         * fare is an int, so a fractional JSON value such as 12.5 fails to parse instead of being
         * rounded.
         */
        @SerializedName("fare")
        private int fare;
        @SerializedName("is_tracked")
        private int is_tracked;
        @SerializedName("start")
        private String start;
        /**
         * The only boolean field: it expects JSON true/false, whereas the neighbouring is_* values
         * are numeric.
         */
        @SerializedName("assigned")
        private boolean assigned;
        @SerializedName("awaited_address")
        private String awaited_address;
        @SerializedName("booked_for")
        private String booked_for;

        /**
         * Voucher use is described by three ints and a note; nothing here checks that the count or
         * amount is 0 when is_voucher_used is 0.
         */
        @SerializedName("is_voucher_used")
        private int is_voucher_used;
        @SerializedName("voucher_use_count")
        private int voucher_use_count;
        @SerializedName("voucher_use_amount")
        private int voucher_use_amount;

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getRadioNumber() {
            return radioNumber;
        }

        public void setRadioNumber(String radioNumber) {
            this.radioNumber = radioNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getFare() {
            return fare;
        }

        public void setFare(int fare) {
            this.fare = fare;
        }

        public int getIs_tracked() {
            return is_tracked;
        }

        public void setIs_tracked(int is_tracked) {
            this.is_tracked = is_tracked;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        /**
         * Named getAssigned rather than isAssigned; code that looks up bean properties by the
         * is-prefix won't find it.
         */
        public boolean getAssigned() {
            return assigned;
        }

        public void setAssigned(boolean assigned) {
            this.assigned = assigned;
        }

        public String getAwaited_address() {
            return awaited_address;
        }

        public void setAwaited_address(String awaited_address) {
            this.awaited_address = awaited_address;
        }

        public String getBooked_for() {
            return booked_for;
        }

        public void setBooked_for(String booked_for) {
            this.booked_for = booked_for;
        }

        public int getIs_voucher_used() {
            return is_voucher_used;
        }

        public void setIs_voucher_used(int is_voucher_used) {
            this.is_voucher_used = is_voucher_used;
        }

        public int getVoucher_use_count() {
            return voucher_use_count;
        }

        public void setVoucher_use_count(int voucher_use_count) {
            this.voucher_use_count = voucher_use_count;
        }

        public int getVoucher_use_amount() {
            return voucher_use_amount;
        }

        public void setVoucher_use_amount(int voucher_use_amount) {
            this.voucher_use_amount = voucher_use_amount;
        }

        public String getVoucher_note() {
            return voucher_note;
        }

        public void setVoucher_note(String voucher_note) {
            this.voucher_note = voucher_note;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * May return null, unlike the int getters; unboxing it straight into an int throws
         * NullPointerException when case_stars is missing or null.
         */
        public Integer getCaseStars() {
            return caseStars;
        }

        public void setCaseStars(Integer caseStars) {
            this.caseStars = caseStars;
        }

        @SerializedName("voucher_note")
        private String voucher_note;
        @SerializedName("reward")
        private int reward;
        @SerializedName("status")
        private String status;
        /**
         * Boxed so that a missing rating stays null instead of 0; for example {"case_stars": null,
         * "fare": null} gives caseStars null but fare 0.
         */
        @SerializedName("case_stars")
        private Integer caseStars;
        /**
         * bookingId is primitive, so a missing key becomes 0, while caseId and offerId below are
         * boxed and become null.
         */
        @SerializedName("booking_id")
        private int bookingId;
        /**
         * Boxed, so null means the record has no case; LostRequest takes these ids as int, so
         * check for null before building one from a record.
         */
        @SerializedName("case_id")
        private Integer caseId;
        @SerializedName("offer_id")
        private Integer offerId;
        /**
         * booking_created_at, user_plate_number and user_car_type keep snake_case Java names, so
         * their accessors are getBooking_created_at and similar rather than camel case.
         */
        @SerializedName("booking_created_at")
        private String booking_created_at;

        @SerializedName("user_plate_number")
        private String user_plate_number;

        @SerializedName("user_car_type")
        private String user_car_type;


        public int getBookingId() {
            return bookingId;
        }

        public void setBookingId(int bookingId) {
            this.bookingId = bookingId;
        }

        /**
         * Returns null when case_id was absent or null; callers comparing with == against another
         * Integer compare references, so use equals or unbox after a null check.
         */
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

        public String getBooking_created_at() {
            return booking_created_at;
        }

        public void setBooking_created_at(String booking_created_at) {
            this.booking_created_at = booking_created_at;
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
