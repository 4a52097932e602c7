package com.renvevan.rentcarapplication;

/**
 * Flags shared between the push service and the screens.
 */
public class Constans {

    /**
     * Set by the push service when a case ends, so the result screen stops polling the driver's
     * location.
     */
    public static volatile boolean isStopGetDriverLocation;
}
