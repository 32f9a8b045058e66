// Stand-in for the Baidu suggestion search (com.baidu.mapapi.search), a service that can't be had here: searches the small place
// list places.tsv beside this file (name, address, city, latitude, longitude) for the keyword, in
// the city first (only there with citylimit), and answers the listener on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword == null || option.keyword.trim().isEmpty()) return false;
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                SuggestionSearch.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                if (!(f[0] + f[1]).contains(option.keyword.trim())) continue;
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = f[0];
                info.address = f[1];
                info.city = f[2];
                info.pt = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                if (option.city == null || option.city.isEmpty() || f[2].startsWith(option.city) || option.city.startsWith(f[2])) inCity.add(info);
                else if (!option.cityLimit) elsewhere.add(info);
            }
        } catch (java.io.IOException e) {
            return false;
        }
        inCity.addAll(elsewhere);
        SuggestionResult result = new SuggestionResult(inCity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
