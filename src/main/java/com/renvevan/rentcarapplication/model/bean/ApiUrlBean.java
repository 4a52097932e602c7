package com.renvevan.rentcarapplication.model.bean;

/**
 * One selectable server, stored as JSON in MMKV "apiUrlList". urlStr must end with "/".
 */
public class ApiUrlBean {
    private String name;
    private String urlStr;

    public ApiUrlBean(String name, String urlStr) {
        this.name = name;
        this.urlStr = urlStr;
    }

    public String getName() {
        return name;
    }

    public String getUrlStr() {
        return urlStr;
    }
}
