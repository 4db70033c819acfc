/*
 * A price range whose properties minPrice and maxPrice map to the JSON keys minimumPrice and
 * maximumPrice, each typed as Number.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EstimatedPriceDto(
    @SerializedName("minimumPrice") val minPrice: Number,
    @SerializedName("maximumPrice") val maxPrice: Number
)
