/*
 * Serializable response envelope carrying a code, message and payload; success means code 200.
 */
package com.bellenia.digkey.model.bean.response

import java.io.Serializable

data class BaseResponse<T>(
    var code: Int,
    var message: String,
    var data: T) : Serializable {
    val success get() = code == 200
}
