/*
 * Request body of a merchant's settle-in application, with the place's latitude and longitude.
 */
package com.bellenia.motormerchant.model.bean.request

data class SettleInApplyRequest(
    val merchantName: String,
    val phone: String,
    val city: String,
    val address: String,
    val lat: Double,
    val lng: Double
)
