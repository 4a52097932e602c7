/*
 * Request body carrying one driver id, sent by addBlackList to blacklist that driver; the
 * serialized key is driver_id.
 */
package com.renvevan.rentcarapplication.model.bean;

import com.google.gson.annotations.SerializedName;

public class AddBlackListRequest {
    @SerializedName(value = "driver_id")
    private int driver_id;

    public AddBlackListRequest(int driver_id) {
        this.driver_id = driver_id;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }
}
