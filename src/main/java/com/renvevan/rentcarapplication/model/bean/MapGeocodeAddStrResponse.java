package com.renvevan.rentcarapplication.model.bean;

/**
 * Return type of the Google geocode call, which nothing calls; no member is read.
 */
public class MapGeocodeAddStrResponse {
}
