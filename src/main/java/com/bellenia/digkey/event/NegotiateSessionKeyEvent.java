package com.bellenia.digkey.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The vehicle asks for a session key for a digital key (MQTT ctrlCar/pushDeviceChallenge).
 */
public class NegotiateSessionKeyEvent implements LiveEvent {
    private final String dkeyId;

    public NegotiateSessionKeyEvent(String dkeyId) {
        this.dkeyId = dkeyId;
    }

    public String getDkeyId() {
        return dkeyId;
    }
}
