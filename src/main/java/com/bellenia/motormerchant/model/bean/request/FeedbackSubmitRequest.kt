/*
 * Feedback POST body. source defaults to 2, and images, phone and vehicleId default to null.
 */
package com.bellenia.motormerchant.model.bean.request

data class FeedbackSubmitRequest(
        val content: String,
        val images: String? = null,
        val phone: String? = null,
        val source: Int = 2,
        val type: String,
        val vehicleId: Int? = null
)
