/*
 * Gson-mapped single required boolean switch under the "enable" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LoyaltyConfigDto(
    @SerializedName("enable") val enable: Boolean
)
