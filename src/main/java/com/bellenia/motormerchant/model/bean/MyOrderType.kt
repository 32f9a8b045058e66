/*
 * Maps order status codes 0, 2, 3, 7 and 8 to tab titles. findByCode returns typeAll for any
 * unmatched code.
 */
package com.bellenia.motormerchant.model.bean

enum class MyOrderType(
        val code: Int,
        val tableTitle: String
) {
    typeAll(0, "全部"),
    type2(2, "待确认"),
    type3(3, "进行中"),
    type7(7, "已完成"),
    type8(8, "已取消");

    companion object{
        fun findByCode(code: Int):MyOrderType{
            for (t in values()) {
                if (t.code == code) return t
            }
            return typeAll
        }
    }
}
