/*
 * Carries an optional type plus the page number and size for one order-list request.
 */
package com.bellenia.motormerchant.model.bean.request

data class MyOrderListRequest(
    val type : Int?,
    val pageNumber : Int,
    val pageSize : Int)
