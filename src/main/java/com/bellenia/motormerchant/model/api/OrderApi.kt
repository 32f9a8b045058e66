/*
 * Forwards order list, detail, cancel and redemption calls to OrderService through netToMain.
 */
package com.bellenia.motormerchant.model.api

import com.bellenia.digkey.model.api.BaseApi
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.motormerchant.model.api.service.OrderService
import javax.inject.Inject
import retrofit2.Retrofit

class OrderApi @Inject constructor(retrofit: Retrofit) : BaseApi<OrderService>(retrofit) {

    /**
     * 订单列表
     */
    fun orderList(type: Int, pageNumber: Int, pageSize: Int) =
        service.orderList(pageNumber, pageSize, type).netToMain()

    /**
     * 订单详情
     */
    fun orderDetail(orderId: Long) = service.orderDetail(orderId).netToMain()

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: Long) = service.cancelOrder(orderId).netToMain()

    /**
     * 核销
     */
    fun confirmOrder(orderId: Long) = service.confirmOrder(orderId).netToMain()
}
