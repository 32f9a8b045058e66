/*
 * Order-detail contract: it exposes the order id as a Long and its refresh layout, and receives
 * the loaded detail.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.OrderDetailResponse
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IOrderDetailView: IBaseView {
    val orderId: Long
    fun refreshLayout(): SmartRefreshLayout
    fun setData(orderDetailResponse: OrderDetailResponse)
}
