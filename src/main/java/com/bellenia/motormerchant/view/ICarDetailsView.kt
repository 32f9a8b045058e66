/*
 * Screen contract for a car's details. It gives callers the car id and refresh layout, and accepts
 * the shared-key list and status changes for single items identified by dkId.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.CarSharedKeyListResponse
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface ICarDetailsView: IBaseView {
    fun carId(): String
    fun refreshLayout(): SmartRefreshLayout
    fun showKeys(carSharedKeyListRes: List<CarSharedKeyListResponse>)
    fun updateItem(dkId: String, status: Int)
    fun showFingerprint(): DialogFingerprintFactory
}
