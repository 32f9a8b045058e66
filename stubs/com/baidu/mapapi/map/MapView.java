// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: a plain view that holds
// its BaiduMap (status, overlays, location), which tests and screens read back.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private LogoPosition logoPosition;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE2));
    }

    public BaiduMap getMap() { return map; }
    public LogoPosition getLogoPosition() { return logoPosition; }
    public void setLogoPosition(LogoPosition logoPosition) { this.logoPosition = logoPosition; }
    public void showZoomControls(boolean show) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { map.clear(); }
}
