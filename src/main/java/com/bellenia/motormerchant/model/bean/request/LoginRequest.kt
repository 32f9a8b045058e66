/*
 * Login POST body: mobile and password are required, while registrationId and dkFlag are nullable.
 */
package com.bellenia.motormerchant.model.bean.request

data class LoginRequest(
        val mobile: String,
        val password: String,
        val registrationId: String?,
        val dkFlag: String?
)
