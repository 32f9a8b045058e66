package com.bellenia.digkey.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The digital key applied for arrived (MQTT DKey): its id and its key blob.
 */
public class DigKeyApplyEvent implements LiveEvent {
    private final String dkeyId;
    private final String dkey;

    public DigKeyApplyEvent(String dkeyId, String dkey) {
        this.dkeyId = dkeyId;
        this.dkey = dkey;
    }

    public String getDkeyId() {
        return dkeyId;
    }

    public String getDkey() {
        return dkey;
    }
}
