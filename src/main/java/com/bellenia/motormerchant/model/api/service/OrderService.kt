/*
 * Retrofit interface for merchant orders: detail, paged list, cancel and confirm. Each is a POST
 * whose parameters go in the query string, with no request body.
 */
package com.bellenia.motormerchant.model.api.service

import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.motormerchant.model.bean.response.BasePage
import com.bellenia.motormerchant.model.bean.response.MyOrderListResponse
import com.bellenia.motormerchant.model.bean.response.OrderDetailResponse

import io.reactivex.Flowable

import org.json.JSONObject

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In orderList, a null type is dropped from the query by Retrofit, so the list is unfiltered.
 * Cancel and confirm decode their data as JSONObject.
 */
interface OrderService {

    //订单详情
    @POST("api/business/order/detail")
    fun orderDetail(@Query("orderId") orderId: Long): Flowable<BaseResponse<OrderDetailResponse>>

    //用户订单列表
    @POST("api/business/order/list")
    fun orderList(
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int,
            @Query("type") type: Int? = null
    ): Flowable<BaseResponse<BasePage<MyOrderListResponse>>>

    //用户取消订单
    @POST("api/business/order/cancel")
    fun cancelOrder(
            @Query("orderId") orderId: Long,
    ): Flowable<BaseResponse<JSONObject>>

    //确认订单
    @POST("api/business/order/confirm")
    fun confirmOrder(
            @Query("orderId") orderId: Long,
    ): Flowable<BaseResponse<JSONObject>>
}
