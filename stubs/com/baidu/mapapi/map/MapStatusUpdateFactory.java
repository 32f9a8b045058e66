// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: the changes a screen makes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) { return old -> status; }
    public static MapStatusUpdate zoomTo(float zoom) { return old -> new MapStatus(old.target, zoom); }
    public static MapStatusUpdate newLatLng(LatLng target) { return old -> new MapStatus(target, old.zoom); }
}
