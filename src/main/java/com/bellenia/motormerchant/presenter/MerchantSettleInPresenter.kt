package com.bellenia.motormerchant.presenter

import com.bellenia.motormerchant.view.IMerchantSettleInView
import dog.abcd.fastmvp.FastPresenter

class MerchantSettleInPresenter : FastPresenter<IMerchantSettleInView>() {
    /**
     * Nothing to inject or load when the view binds.
     */
    override fun onBindView() {}

    fun apply() {
        view!!.getContext()
    }

}
