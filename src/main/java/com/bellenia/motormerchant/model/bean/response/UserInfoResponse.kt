package com.bellenia.motormerchant.model.bean.response

import com.bellenia.motormerchant.config.Urls

/**
 * imageUrl appends image to Urls.BASE_URL unchecked, so a null image ends the result with the text
 * "null".
 */
open class UserInfoResponse(val authStatus: Int?,
                            val gender: Int?,
                            val id: String,
                            val image: String?,
                            val mobile: String,
                            val nickname: String?,
                            val perfect: Boolean?) {
    /**
     * image url
     */
    fun imageUrl(): String = Urls.BASE_URL + image

}
