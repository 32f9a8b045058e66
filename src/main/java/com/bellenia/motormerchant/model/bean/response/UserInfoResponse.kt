package com.bellenia.motormerchant.model.bean.response

import com.bellenia.motormerchant.config.Urls

/**
 * imageUrl appends image to Urls.BASE_URL; without an image it is empty.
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
    fun imageUrl(): String = if (image.isNullOrEmpty()) "" else Urls.BASE_URL + image

}
