// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: a marker's picture from a
// drawable resource or from a view.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0);
    }
}
