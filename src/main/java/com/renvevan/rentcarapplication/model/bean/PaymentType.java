/*
 * Three payment kinds, with ordinals cash 0, card 1 and voucher 2.
 */
package com.renvevan.rentcarapplication.model.bean;

public enum PaymentType {
    cash,
    card,
    voucher
}
