/*
 * An immutable event holding whether the vehicle is connected, its device id and a time string,
 * each set once in the constructor.
 */
package com.bellenia.digkey.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The vehicle went on or off line (MQTT vehicle_connection_status).
 */
public class DigKeyVehicleStatusEvent implements LiveEvent {
    private final boolean status;
    private final String deviceId;
    private final String dateTime;

    public DigKeyVehicleStatusEvent(boolean status, String deviceId, String dateTime) {
        this.status = status;
        this.deviceId = deviceId;
        this.dateTime = dateTime;
    }

    public boolean isStatus() {
        return status;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
