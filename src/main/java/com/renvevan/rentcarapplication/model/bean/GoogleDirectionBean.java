package com.renvevan.rentcarapplication.model.bean;

/**
 * Return type of the Google directions call, which nothing calls; no member is read.
 */
public class GoogleDirectionBean {
}
