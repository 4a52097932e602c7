/*
 * Snapshot of a designated-driver form: pickup address and coordinates, destination, payment
 * method, taxi-card flag, notes, contact name and plate number. It has the same fields as
 * CarAnswerBean except car type. Like that class, it is set only through the constructor and read
 * only through getters.
 */
package com.renvevan.rentcarapplication.model.bean;

/**
 * Last designated-driver request, stored as JSON in MMKV "driveCallCarRequest" to refill the
 * form. Longitude comes before latitude, as in CarInstantBean.
 */
public class CarDriveBean {
    private String awaited_address;
    private double longitude;
    private double latitude;
    private String destination;
    private String payment_method;
    private boolean is_taxi_card;
    private String additional_info;
    private String name;
    private String plate_number;

    /**
     * Longitude comes before latitude in this parameter list. Both are doubles, so a call with the
     * two swapped still compiles and stores the point transposed.
     */
    public CarDriveBean(String awaited_address, double longitude, double latitude, String destination,
                        String payment_method, boolean is_taxi_card, String additional_info, String name, String plate_number) {
        this.awaited_address = awaited_address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.destination = destination;
        this.payment_method = payment_method;
        this.is_taxi_card = is_taxi_card;
        this.additional_info = additional_info;
        this.name = name;
        // No field can change after this constructor runs, so a saved form that the user edits
        // must be stored as a new instance.
        this.plate_number = plate_number;
    }

    public String getAwaited_address() {
        return awaited_address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDestination() {
        return destination;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public boolean isIs_taxi_card() {
        return is_taxi_card;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public String getName() {
        return name;
    }

    public String getPlate_number() {
        return plate_number;
    }
}
