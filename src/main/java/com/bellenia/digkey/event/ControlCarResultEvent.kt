package com.bellenia.digkey.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The vehicle's answer to a command (MQTT ctrlCar/pushCtrlCount), encrypted with the session key. */
data class ControlCarResultEvent(val secretMsg: String?, val dkeyId: String?, val result: Int?) : LiveEvent
