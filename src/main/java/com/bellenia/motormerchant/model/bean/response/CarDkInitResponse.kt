/*
 * Holds five non-null strings: guid, two labels, plate number and VIN.
 */
package com.bellenia.motormerchant.model.bean.response

data class CarDkInitResponse(
    val guid: String,
    val modelLabel: String,
    val nameLabel: String,
    val plateNumber: String,
    val vin: String
)
