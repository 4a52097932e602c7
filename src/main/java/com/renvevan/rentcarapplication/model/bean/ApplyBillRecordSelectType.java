/*
 * Four bill-record filter states, with ordinals following declaration order.
 */
package com.renvevan.rentcarapplication.model.bean;

public enum ApplyBillRecordSelectType {
    billed,
    payed,
    canceled,
    trash
}
