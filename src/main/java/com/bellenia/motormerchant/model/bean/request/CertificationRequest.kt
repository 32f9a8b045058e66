/*
 * Certification POST body: holder name, ID number, both ID-card image strings and the user id.
 */
package com.bellenia.motormerchant.model.bean.request

data class CertificationRequest(val name: String,
                                val idNo: String,
                                val faceImage: String,
                                val backImage: String,
                                val userId: String)
