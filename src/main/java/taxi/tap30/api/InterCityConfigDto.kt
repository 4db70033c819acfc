/*
 * Carries one flag, read from the "enable" key, for intercity configuration.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InterCityConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
