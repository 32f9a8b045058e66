package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView

interface IMerchantSettleInView: IBaseView {
    fun getPhoneNumber(): String
    fun getMerchantCity(): String
    fun getMerchantAddress(): String
    /**
     * Coordinates are supplied as separate Double values.
     */
    fun getLat(): Double
    fun getLng(): Double
    fun getMerchantName(): String
    fun showSuccess()
}
