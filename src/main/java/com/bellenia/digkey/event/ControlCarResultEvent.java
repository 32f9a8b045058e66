/*
 * An event carrying a vehicle's reply to a car command: the message still encrypted, the id of the
 * key it belongs to, and a result code, each fixed in the constructor.
 */
package com.bellenia.digkey.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The vehicle's answer to a command (MQTT ctrlCar/pushCtrlCount), encrypted with the session key.
 */
public class ControlCarResultEvent implements LiveEvent {
    private final String secretMsg;
    private final String dkeyId;
    /**
     * Boxed Integer, so the result may be null.
     */
    private final Integer result;

    public ControlCarResultEvent(String secretMsg, String dkeyId, Integer result) {
        this.secretMsg = secretMsg;
        this.dkeyId = dkeyId;
        this.result = result;
    }

    public String getSecretMsg() {
        return secretMsg;
    }

    public String getDkeyId() {
        return dkeyId;
    }

    public Integer getResult() {
        return result;
    }
}
