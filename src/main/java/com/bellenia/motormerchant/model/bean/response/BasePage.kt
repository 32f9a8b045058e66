/*
 * Wraps one page of items of any type with its paging counts.
 */
package com.bellenia.motormerchant.model.bean.response

data class BasePage<T>(
    val totalPage: Int,
    val limit: Int,
    val page: Int,
    val totalRecord: Int,
    val list: List<T>
)
