/*
 * Serializable response envelope where success means code 0 and content holds the payload.
 */
package com.bellenia.digkey.model.bean.response

import com.bellenia.digkey.model.bean.drivingcloud.Content

import java.io.Serializable

/**
 * 接口返回格式
 */

data class DKResponse(
    var code: Int,
    var msg: String?,
    var message: String?,
    var content: Content?
) : Serializable {
    val success get() = code == 0
    /**
     * Prefers msg, then message, then a fixed fallback text when both are null.
     */
    val m get() = msg ?: message?:"未知错误"
}
