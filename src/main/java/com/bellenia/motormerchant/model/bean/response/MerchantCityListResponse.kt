package com.bellenia.motormerchant.model.bean.response

/**
 * The cities a merchant can settle in: the hot ones by name, and all of them with their letter.
 */
data class MerchantCityListResponse(
    val hotCities: List<String>,
    val cities: List<City>
) {
    data class City(
        val letter: String,
        val name: String
    )
}
