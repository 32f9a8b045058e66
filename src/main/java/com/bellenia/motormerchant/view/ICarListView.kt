/*
 * Screen contract for a car list. It reports an integer type and its refresh layout, and accepts a
 * whole new list or a status change for one item identified by dkId.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface ICarListView: IBaseView {
    fun type(): Int
    fun setNewData(data: List<CarDkListResponse>)
    fun refreshLayout(): SmartRefreshLayout
    fun updateItem(dkId: String, status: Int)

    fun showFingerprint(): DialogFingerprintFactory
}
