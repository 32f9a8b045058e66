package com.bellenia.motormerchant.model.bean.request

/**
 * @Description    删除消息.
 */
data class MessageDeleteRequest(
        val id: String
)
