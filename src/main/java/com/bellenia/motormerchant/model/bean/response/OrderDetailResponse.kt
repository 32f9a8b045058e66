/*
 * Models an order-detail payload as immutable data classes. The top-level response groups journey
 * segments, the car, payment records, a cost breakdown, pickup and return details and the order
 * summary, plus shop, definition and insurance-type ids. Nested classes give each section its own
 * type, and the cost breakdown nests two levels deep, from categories down to line items. CarBean
 * is the only class with behaviour: it builds an image address from its stored path and
 * Urls.BASE_URL.
 */
package com.bellenia.motormerchant.model.bean.response

import com.bellenia.motormerchant.config.Urls

/**
 * @describe :订单详情
 */
data class OrderDetailResponse(
        val journey: List<JourneyBean>,
        val car: CarBean,
        val payment: List<PaymentBean>,
        val details: DetailsBean,
        val obtainCar: ObtainCarBean,
        val order: OrderBean,
        val shopId: Int,
        val definitionId: Int,
        val insuranceType: Int
) {
    /**
     * The rating averages and leaseNum default to zero. imageUrl returns an empty string for a
     * null or empty image rather than the bare base URL. For "a.jpg，b.jpg" it yields BASE_URL
     * followed by a.jpg.
     */
    data class CarBean(
            val image: String?,
            val name: String,
            val vin: String?,
            val plateNumber: String?,
            val leaseNum: Long = 0L,
            val avgScore: Double = 0.toDouble(),
            val envAvg: Double = 0.toDouble(),
            val serviceAvg: Double = 0.toDouble(),
            val driveAvg: Double = 0.toDouble(),
            val carType: String?,
            val remark: String?,
            val tags: ArrayList<String>?
    ) {
        // First image of a comma-separated list (half- or full-width comma), prefixed with the base URL
        fun imageUrl() = if (image.isNullOrEmpty()) "" else "${Urls.BASE_URL}${image.split(Regex("[,，]"))[0]}"

    }

    /**
     * The coordinates default to 0.0, so a missing location reads as latitude and longitude zero
     * instead of null.
     */
    data class ObtainCarBean(
            val obtainCompany: String?,
            val obtainLng: Double = 0.toDouble(),
            val returnCompany: String?,
            val returnLng: Double = 0.toDouble(),
            val userMobile: String?,
            val obtainAddress: String?,
            val obtainPhone: String?,
            val obtainLat: Double = 0.toDouble(),
            val returnLat: Double = 0.toDouble(),
            val userName: String?,
            val returnAddress: String?,
            val returnPhone: String?,
            val userIdno: String?
    )

    /**
     * orderNo is the only field here with no default, and isCommentFlag defaults to true.
     */
    data class OrderBean(
            val amount: Double = 0.toDouble(),
            val orderNo: String,
            val id: Long = 0L,
            val status: Int = 0,
            val isCommentFlag: Boolean = true
    )

    data class JourneyBean(
            val description: String?,
            val days: Int = 0,
            val startTime: String?,
            val endTime: String?
    )

    data class PaymentBean(
            val amount: Double = 0.toDouble(),
            val paymentId: Long = 0L,
            val description: String?,
            val time: String?
    )

    /**
     * classify holds the per-category breakdown, and each category carries its own amount and line
     * items.
     */
    data class DetailsBean(
            val classify: List<ClassifyBean>,
            val discounts: Double = 0.toDouble(),
            val payment: Double = 0.toDouble(),
            val totalMoney: Double = 0.toDouble(),
            val unPayment: Double = 0.toDouble()
    ) {
        data class ClassifyBean(
                val amount: Double = 0.toDouble(),
                val classify: Int = 0,
                val list: List<ListBean>,
                val name: String?
        ) {
            /**
             * Each line item stores price, quantity and amount separately, and nothing here
             * derives one value from the others.
             */
            data class ListBean(
                    val amount: Double = 0.toDouble(),
                    val category: Int = 0,
                    val description: String?,
                    val name: String?,
                    val paymentWay: Int = 0,
                    val price: Double = 0.toDouble(),
                    val quantity: Int = 0
            )
        }
    }
}
