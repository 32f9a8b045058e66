/*
 * Holds one process-wide MQTT service reference. The connection callback takes the service from
 * its binder on connect and closes that service on disconnect.
 */
package com.bellenia.motormerchant.utils

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.bellenia.digkey.service.MyMQTTService

object MyMQTTHolder {

    var myMQTTService: MyMQTTService? = null

    val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            myMQTTService?.close()
        }

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // A binder of any other type throws ClassCastException here.
            myMQTTService = (binder as MyMQTTService.MQTTServiceBinder).mqttService
        }
    }
}
