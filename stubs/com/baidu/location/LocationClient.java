// Stand-in for the Baidu location SDK (com.baidu.location), the phone's location device, which can't be had here: start() reports one fix, on
// the main thread, from the setting baidu.location = "latitude,longitude,city,street".
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private LocationClientOption locOption;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() { return locOption; }
    public void setLocOption(LocationClientOption option) { locOption = option; }
    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void start() {
        started = true;
        String[] f = System.getProperty("baidu.location", "22.5431,114.0579,深圳市,深南大道").split(",");
        BDLocation location = new BDLocation(Double.parseDouble(f[0]), Double.parseDouble(f[1]), f[2], f[3]);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }
}
