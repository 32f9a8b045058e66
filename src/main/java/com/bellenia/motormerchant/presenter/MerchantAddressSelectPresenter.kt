/*
 * Presenter for the address selection view, whose binding loads nothing.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.motormerchant.view.IMerchantAddressSelectView
import dog.abcd.fastmvp.FastPresenter

class MerchantAddressSelectPresenter : FastPresenter<IMerchantAddressSelectView>() {
    override fun onBindView() {
    }
}
