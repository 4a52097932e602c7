package com.renvevan.rentcarapplication.model.bean;

/**
 * Return type of the Google reverse-geocode call, which nothing calls; no member is read.
 */
public class MapGeocodeLatResponse {
}
