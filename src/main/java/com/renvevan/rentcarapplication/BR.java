/*
 * Integer ids for binding variables; _all at 0 stands for every property.
 */
package com.renvevan.rentcarapplication;

public class BR {
  public static final int _all = 0;

  public static final int comRegViewModel = 1;

  public static final int myViewModel = 2;
}
