/*
 * Holds a discount's percent and actual price, both kept as strings, as parsed by Gson.
 */
package taxi.tap30.passenger.feature.superapp.vpm.data

import com.google.gson.annotations.SerializedName

data class VpmDiscountDto(
    @SerializedName("percent") val percent: String,
    @SerializedName("actualPrice") val actualPrice: String,
)
