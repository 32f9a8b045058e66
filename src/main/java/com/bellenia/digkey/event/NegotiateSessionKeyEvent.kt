package com.bellenia.digkey.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The vehicle asks for a session key for the digital key dkeyId (MQTT ctrlCar/pushDeviceChallenge). */
data class NegotiateSessionKeyEvent(val dkeyId: String?) : LiveEvent
