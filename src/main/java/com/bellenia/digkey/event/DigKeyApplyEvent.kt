package com.bellenia.digkey.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The digital key applied for arrived (MQTT DKey): its id and its key blob. */
data class DigKeyApplyEvent(val dkeyId: String?, val dkey: String?) : LiveEvent
