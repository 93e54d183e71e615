package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** Stand-in for AMap search's page of places; see com.amap.api.services.core.Web. */
public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, int pageCount) {
        this.query = query;
        this.pois = pois;
        this.pageCount = pageCount;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** Cities where the keyword would find places (this stand-in suggests none). */
    public java.util.List<com.amap.api.services.core.SuggestionCity> getSearchSuggestionCitys() {
        return new ArrayList<com.amap.api.services.core.SuggestionCity>();
    }

    public java.util.List<String> getSearchSuggestionKeywords() {
        return new ArrayList<String>();
    }

    public int getPageCount() {
        return pageCount;
    }
}
