// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: a marker's picture, a drawable
// resource (0 for one made from a view).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
