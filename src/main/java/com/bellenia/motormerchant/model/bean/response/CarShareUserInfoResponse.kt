/*
 * Holds an account, a name and begin and end time strings.
 */
package com.bellenia.motormerchant.model.bean.response

data class CarShareUserInfoResponse(
    val account: String,
    val beginTime: String,
    val endTime: String,
    val name: String
)
