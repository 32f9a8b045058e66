package com.bellenia.motormerchant.presenter

import com.bellenia.motormerchant.view.IMerchantCitySelectView
import dog.abcd.fastmvp.FastPresenter

class MerchantCitySelectPresenter : FastPresenter<IMerchantCitySelectView>() {
    override fun onBindView() {
        view?.getRefreshLayout()?.setOnRefreshListener { getData() }
        // The animation only shows the refresh, so the first load is started explicitly.
        view?.getRefreshLayout()?.autoRefreshAnimationOnly()
        getData()
    }

    fun getData() {
    }
}
