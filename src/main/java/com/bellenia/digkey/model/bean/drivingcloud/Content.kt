package com.bellenia.digkey.model.bean.drivingcloud

import com.bridalin.sdk.dkey.model.DkeyInfo
import java.io.Serializable

/**
 * The content of a digital-key server reply; each call fills the fields it answers.
 */
data class Content(
    val token: String?,
    val reqId: Int,
    val ifaa: Ifaa,
    val dkeyId: String,
    val sharedDKey: String,
    val keyStatus: Int,
    val dKeyList: List<DkeyInfo>?
) : Serializable {

    /**
     * server_response and request are handed to the authenticator as they are; token identifies
     * an opened digital key.
     */
    data class Ifaa(
        val server_response: Any?,
        val token: String?,
        val request: Any?
    ) : Serializable
}
