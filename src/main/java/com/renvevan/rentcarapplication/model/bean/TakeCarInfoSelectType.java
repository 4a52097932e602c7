/*
 * Two selection values: all (ordinal 0) and cancel (ordinal 1).
 */
package com.renvevan.rentcarapplication.model.bean;

public enum TakeCarInfoSelectType {
    all,
    cancel
}
