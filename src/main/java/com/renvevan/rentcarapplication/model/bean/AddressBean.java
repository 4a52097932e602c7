package com.renvevan.rentcarapplication.model.bean;

/**
 * Saved address, stored as JSON in MMKV (field names are the keys). selected is the list
 * selection state.
 */
public class AddressBean {
    private String address_name;
    private double latitude;
    private double longitude;
    private boolean selected;

    public AddressBean(String address_name, double latitude, double longitude) {
        this.address_name = address_name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress_name() {
        return address_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
