/*
 * Gson model with one integer, autoChargeMinThreshold, read from the key of that name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DirectDebitConfigsDto(
    @SerializedName("autoChargeMinThreshold") val autoChargeMinThreshold: Int
)
