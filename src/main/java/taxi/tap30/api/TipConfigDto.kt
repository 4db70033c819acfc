/*
 * Gson-mapped tip config in which the JSON key enable fills the property enabled.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TipConfigDto(
    @SerializedName("enable")
    val enabled: Boolean,

    @SerializedName("minimumNps")
    val minimumNps: Int
)
