package com.bellenia.digkey.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The vehicle deviceId went on or off line (MQTT vehicle_connection_status). */
data class DigKeyVehicleStatusEvent(val status: Boolean, val deviceId: String?, val dateTime: String?) : LiveEvent
