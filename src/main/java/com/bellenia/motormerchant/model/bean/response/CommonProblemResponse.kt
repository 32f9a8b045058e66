/*
 * Pairs a question with its answer, both as plain strings.
 */
package com.bellenia.motormerchant.model.bean.response

data class CommonProblemResponse(
    val answer: String,
    val question: String
)
