/*
 * Immutable holder for a token with its begin and expire times, all as strings.
 */
package com.bellenia.digkey.model.bean.response

data class DkTokenResponse(
        val expireTime: String,
        val beginTime: String,
        val token: String)
