/*
 * Gson shape of direct-debit settings: a minimum auto-charge threshold and an optional flag. Each
 * field also reads from a snake_case alternate key.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitConfigsDto(
    @SerializedName(
        value = "autoChargeMinThreshold",
        alternate = ["auto_charge_min_threshold"]
    ) val autoChargeMinThreshold: Int,
    @SerializedName(
        value = "isGallaRoDirectDebitUser",
        alternate = ["is_in_ride_direct_debit_user"]
    ) val isGallaRoDirectDebitUser: Boolean? = null
)
