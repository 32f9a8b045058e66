package com.bellenia.motormerchant.presenter

import com.bellenia.motormerchant.view.IMerchantCitySelectView
import dog.abcd.fastmvp.FastPresenter

class MerchantCitySelectPresenter : FastPresenter<IMerchantCitySelectView>() {
    override fun onBindView() {
        view?.refreshLayout?.setOnRefreshListener { getData() }
        // The animation only shows the refresh, so the first load is started explicitly.
        view?.refreshLayout?.autoRefreshAnimationOnly()
        getData()
    }

    fun getData() {
    }
}
