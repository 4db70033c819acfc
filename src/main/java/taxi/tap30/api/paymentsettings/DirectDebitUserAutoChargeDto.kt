/*
 * Holds the user's auto-charge setting as an optional enabled flag and an optional upper bound
 * threshold, both defaulting to null.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitUserAutoChargeDto(
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("upperBoundThreshold")
    val upperBoundThreshold: Long? = null,
)
