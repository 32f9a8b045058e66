// Stand-in for the Baidu suggestion search (com.baidu.mapapi.search), a service that can't be had here: where the results go.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
