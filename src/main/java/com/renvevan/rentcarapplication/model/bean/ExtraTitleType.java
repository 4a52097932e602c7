package com.renvevan.rentcarapplication.model.bean;

/**
 * name() and valueOf use these exact spellings, and declaration order fixes ordinal().
 */
public enum ExtraTitleType {
    payment, note, carType, carCount, ccCount
}
/**
 * payment, note, carType, carCount, ccCount
 * 支付方式 备注 车类型 + 车数量 + cc数量
 */
