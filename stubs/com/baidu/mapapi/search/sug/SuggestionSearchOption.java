// Stand-in for the Baidu suggestion search (com.baidu.mapapi.search), a service that can't be had here: a query.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearchOption {
    String city;
    boolean cityLimit;
    String keyword;
    LatLng location;

    public SuggestionSearchOption city(String city) { this.city = city; return this; }
    public SuggestionSearchOption citylimit(Boolean cityLimit) { this.cityLimit = cityLimit; return this; }
    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }
    public SuggestionSearchOption location(LatLng location) { this.location = location; return this; }
}
