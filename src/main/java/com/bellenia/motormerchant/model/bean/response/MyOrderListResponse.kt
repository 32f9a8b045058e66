/*
 * Holds one order from an order list response as a Serializable data class. Only status and
 * orderStatus are var, so only they can change after construction.
 */
package com.bellenia.motormerchant.model.bean.response

import java.io.Serializable

/**
 * plateNumber, runningStatus, vehicleId, carType, remark and tags may be null; all other fields
 * are non-null.
 */
data class MyOrderListResponse(
        /**
         * 0 未确认 1 已确认
         */
        val confirm: Int,
        val days: Int,
        val endDateTime: Long,
        /**
         * 取车门店
         */
        val fetchedStore: String,
        val moblie: String,
        val model: String,
        val orderId: Long,
        val orderNo: String,
        var status: Int,
        var orderStatus: String,
        val paymentAmount: Double,
        /**
         * 车牌号
         */
        val plateNumber: String?,
        val returnStore: String,
        val runningStatus: String?,
        val startDateTime: Long,
        val userName: String,
        val vehicleId: Long?,

        val carType: String?,
        val remark: String?,
        val tags: ArrayList<String>?
) : Serializable {
    fun isRunning(): Boolean {
        // This is an exact string match on orderStatus, so reassigning orderStatus changes the
        // result.
        return orderStatus == "进行中"
    }
}
