/*
 * A product price: the actual amount, the amount after discount and the discount percentage.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class PriceDto(
    @SerializedName("actual") val actual: MoneyDto? = null,
    @SerializedName("afterDiscount") val afterDiscount: MoneyDto? = null,
    @SerializedName("discountPercent") val discountPercent: Int = 0,
)
