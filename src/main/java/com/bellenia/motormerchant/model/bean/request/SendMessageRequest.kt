/*
 * Carries a required type, with account and vehicle id defaulting to null.
 */
package com.bellenia.motormerchant.model.bean.request

data class SendMessageRequest(
    val type: Int,
    val account: String? = null,
    val vehicleId: String?=null
)
