/*
 * Extends UserInfoResponse with dkUserId, token and sendMsg, and passes the other seven parameters
 * straight to the parent constructor.
 */
package com.bellenia.motormerchant.model.bean.response

class LoginResponse(
    val dkUserId: String,
    val token: String,
    authStatus: Int?,
    gender: Int?,
    id: String,
    image: String?,
    mobile: String,
    nickname: String?,
    perfect: Boolean,
    val sendMsg: Boolean,
) : UserInfoResponse(authStatus, gender, id, image, mobile, nickname, perfect)
