package com.bellenia.motormerchant.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Converts between the coordinate systems the map apps take: BD-09 (Baidu) to GCJ-02 (AMap,
 * Tencent).
 */
object JZLocationConverter {

    private const val X_PI = Math.PI * 3000.0 / 180.0

    data class LatLng(val latitude: Double, val longitude: Double)

    fun bd09ToGcj02(bd: LatLng): LatLng {
        val x = bd.longitude - 0.0065
        val y = bd.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return LatLng(z * sin(theta), z * cos(theta))
    }
}
