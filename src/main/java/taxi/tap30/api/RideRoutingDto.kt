/*
 * Gson maps routing settings: an enable flag, an optional deviation value and an optional nested
 * theme of congestion strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class RideRoutingDto(
        @b_2("enable")
        val enable: Boolean,
        @b_2("driverDeviationFromRoute")
        val driverDeviationFromRoute: Long?,
        @b_2("congestionTheme")
        val congestionTheme: CongestionThemeDto?
) {


    /**
     * Each of five congestion levels, unknown through severe, maps to its own non-nullable string.
     */
    data class CongestionThemeDto(
            @b_2("unknown")
            val unknown: String,
            @b_2("low")
            val low: String,
            @b_2("moderate")
            val moderate: String,
            @b_2("heavy")
            val heavy: String,
            @b_2("severe")
            val severe: String,
    )

}
