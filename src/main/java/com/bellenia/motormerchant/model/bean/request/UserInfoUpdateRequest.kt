/*
 * Carries a required id; image, nickname and gender may each be null.
 */
package com.bellenia.motormerchant.model.bean.request

data class UserInfoUpdateRequest(
    val id:String,
    val image: String?,
    val nickname: String?,
    val gender: Int?
)
