/*
 * Gson model of three traffic status strings, one for each level: low, normal and high.
 */
package taxi.tap30.api.models.pricetransparency

import com.google.gson.annotations.SerializedName

data class TrafficStatusSettingConfigDto(
    @SerializedName("low")
    val low: String,

    @SerializedName("normal")
    val normal: String,

    @SerializedName("high")
    val high: String
)
