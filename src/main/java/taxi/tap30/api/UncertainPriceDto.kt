/*
 * Gson-mapped price range with lower and upper PriceShareDto bounds, a Long finalizationTime and
 * an optional message that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UncertainPriceDto(
    @SerializedName("lowerBound")
    val lowerBound: PriceShareDto,
    @SerializedName("upperBound")
    val upperBound: PriceShareDto,
    @SerializedName("finalizationTime")
    val finalizationTime: Long,
    @SerializedName("message")
    val message: String?,
)
