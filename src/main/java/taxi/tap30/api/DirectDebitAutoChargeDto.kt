/*
 * Gson model holding an auto-charge enable flag and its integer upper-bound threshold.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DirectDebitAutoChargeDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("upperBoundThreshold") val upperBoundThreshold: Int
)
