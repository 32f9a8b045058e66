/*
 * Holds an idNo, a name and two image strings together.
 */
package com.bellenia.motormerchant.model.bean.response

data class IDCardOcrResponse(
    val idNo: String,
    val name: String,
    val faceImage: String,
    val backImage: String,
)
