package com.bellenia.digkey.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The vehicle paired the digital key dkeyId at count seq (MQTT bindCar/pushCount). */
data class DigKeyActivateEvent(val dkeyId: String?, val seq: Int) : LiveEvent
