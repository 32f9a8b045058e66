/*
 * Merchant sign-up contract: it exposes the entered form values, including coordinates, and can
 * show success.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView

interface IMerchantSettleInView: IBaseView {
    val phoneNumber: String
    val merchantCity: String
    val merchantAddress: String
    val lat: Double
    val lng: Double
    val merchantName: String
    fun showSuccess()
}
