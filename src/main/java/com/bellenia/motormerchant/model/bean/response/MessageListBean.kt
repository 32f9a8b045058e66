package com.bellenia.motormerchant.model.bean.response

/**
 * One message of the message list; status 1 means read.
 */
data class MessageListBean(
    val id: String,
    val type: Int,
    val title: String,
    val content: String,
    val createTime: String,
    var status: Int
)
