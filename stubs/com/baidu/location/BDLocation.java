// Stand-in for the Baidu location SDK (com.baidu.location), the phone's location device, which can't be had here: a fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String street;

    BDLocation(double latitude, double longitude, String city, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.street = street;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return 10f; }
    public float getDirection() { return 0f; }
    public String getCity() { return city; }
    public String getStreet() { return street; }
}
