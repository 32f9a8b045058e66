/*
 * Order list contract for one MyOrderType. It exposes its refresh layout, takes lists through
 * new-data and load-more calls, and is told about a cancelled or confirmed order by both its id
 * and its list position.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.MyOrderType
import com.bellenia.motormerchant.model.bean.response.MyOrderListResponse
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IOrderListView: IBaseView {
    val orderType: MyOrderType
    val refresh: SmartRefreshLayout
    fun loadMoreData(listBean: List<MyOrderListResponse>)
    fun setNewData(listBean: List<MyOrderListResponse>)
    fun cancelOrderFinish(orderId: Long, position: Int)
    fun confirmOrderFinish(orderId: Long, position: Int)
}
