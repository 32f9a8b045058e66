/*
 * Holds three integer counts: differentStores, rented and total.
 */
package com.bellenia.motormerchant.model.bean.response

data class DkStatisticsResponse(
    val differentStores: Int,
    val rented: Int,
    val total: Int
)
