package com.bellenia.motormerchant.model.bean.response

/**
 * Unread messages of each message type: system (1) and order (2).
 */
data class MessageUnreadCountResponse(
    val system: Int,
    val order: Int
)
