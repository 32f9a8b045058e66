/*
 * Loads the city list for the selection view, split into hot cities and all cities. Binding makes
 * pull-to-refresh call getData, starts the refresh animation and then loads once directly.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.model.dagger.NetModule
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.CommonApi
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.IMerchantCitySelectView
import dog.abcd.fastmvp.FastPresenter

class MerchantCitySelectPresenter : FastPresenter<IMerchantCitySelectView>() {
    override fun onBindView() {
        view?.getRefreshLayout()?.setOnRefreshListener { getData() }
        // Plays only the animation, so getData is not called a second time.
        view?.getRefreshLayout()?.autoRefreshAnimationOnly()
        getData()
    }

    /**
     * Created when the object is built, so it already exists when onBindView calls getData.
     */
    private val commonApi = CommonApi(NetModule.provideRetrofit())

    fun getData() {
        add(commonApi.cityList()
            .withRefresh(view!!.getRefreshLayout())
            .subscribe({
                if (it.success) view?.setData(it.data.hotCities, it.data.cities) else view?.toast(it.message)
            }, OnNetErrorToast(view!!.getContext())))
    }
}
