// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: the state of a map:
// its status (centre, zoom), its overlays and the phone's location on it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    public MapStatus getMapStatus() { return mapStatus; }
    public void setMapStatus(MapStatusUpdate update) { mapStatus = update.apply(mapStatus); }
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setMyLocationData(MyLocationData data) { myLocationData = data; }
    public void addOverlay(OverlayOptions options) { overlays.add(options); }
    public void addOverlays(List<OverlayOptions> options) { overlays.addAll(options); }
    public List<OverlayOptions> getOverlays() { return overlays; }
    public void clear() { overlays.clear(); }
}
