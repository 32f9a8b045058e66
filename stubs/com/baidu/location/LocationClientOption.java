// Stand-in for the Baidu location SDK (com.baidu.location), the phone's location device, which can't be had here: how to locate.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;
    private boolean onceLocation;

    public void setOpenGps(boolean openGps) { }
    public void setCoorType(String coorType) { }
    public void setIsNeedAddress(boolean needAddress) { }
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) { }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
}
