package com.bellenia.digkey.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The vehicle paired the digital key (MQTT bindCar/pushCount): its id and the count to go on from.
 */
public class DigKeyActivateEvent implements LiveEvent {
    private final String dkeyId;
    private final int seq;

    public DigKeyActivateEvent(String dkeyId, int seq) {
        this.dkeyId = dkeyId;
        this.seq = seq;
    }

    public String getDkeyId() {
        return dkeyId;
    }

    public int getSeq() {
        return seq;
    }
}
