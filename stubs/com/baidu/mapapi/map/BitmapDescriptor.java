// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: a marker's picture: a drawable
// resource, or a bitmap drawn from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    public int getResId() { return resId; }
    public Bitmap getBitmap() { return bitmap; }
}
