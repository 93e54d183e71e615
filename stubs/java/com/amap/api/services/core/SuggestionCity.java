package com.amap.api.services.core;

/** Stand-in for AMap search's city suggested when a keyword finds nothing there; see {@link Web}. */
public class SuggestionCity {
    private final String cityName;

    public SuggestionCity(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
