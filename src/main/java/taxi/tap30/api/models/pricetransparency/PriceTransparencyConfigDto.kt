/*
 * Gson model of the price transparency config. Its congestion and traffic status settings are
 * nullable, and Gson leaves them null when the JSON omits them.
 */
package taxi.tap30.api.models.pricetransparency

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.models.routing.CongestionThemeConfigDto

data class PriceTransparencyConfigDto(
    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("congestionSetting")
    val congestionSetting: CongestionThemeConfigDto?,

    @SerializedName("trafficStatusSetting")
    val trafficStatusSetting: TrafficStatusSettingConfigDto?
)
