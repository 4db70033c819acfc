/*
 * Holds an auto-charge on/off flag and its upper bound threshold, read from camelCase or
 * snake_case keys.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitAutoChargeDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("upperBoundThreshold", alternate = ["upper_bound_threshold"]) val upperBoundThreshold: Int
)
