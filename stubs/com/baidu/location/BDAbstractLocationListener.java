// Stand-in for the Baidu location SDK (com.baidu.location), the phone's location device, which can't be had here: where fixes go.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
