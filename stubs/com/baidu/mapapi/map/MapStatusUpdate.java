// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: a change of a map's status.
package com.baidu.mapapi.map;

public interface MapStatusUpdate {
    MapStatus apply(MapStatus status);
}
