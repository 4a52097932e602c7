package com.renvevan.rentcarapplication.model.bean;

/**
 * Number of cars chosen on the call-car screens, one to five in declaration order.
 */
public enum CarCountType {
    OneCar,
    TwoCar,
    ThreeCar,
    FourCar,
    FiveCar
}
