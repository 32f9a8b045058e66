/*
 * City-selection contract: it exposes its refresh layout and receives hot-city names and the full
 * city list together in one call.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.MerchantCityListResponse
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IMerchantCitySelectView: IBaseView {
    fun getRefreshLayout(): SmartRefreshLayout
    fun setData(hotCities: List<String>, allCities: List<MerchantCityListResponse.City>)
}
