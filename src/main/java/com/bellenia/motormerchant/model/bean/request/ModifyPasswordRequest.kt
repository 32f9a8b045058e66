package com.bellenia.motormerchant.model.bean.request

/**
 * @Description    修改密码.
 */
data class ModifyPasswordRequest(
        val mobile: String,
        val password: String,
        val captcha: String
)
