/*
 * Gson shape of one auto-charge amount tier; both flags are nullable, so a missing key leaves them
 * null.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class BazaarPayTierDto(
    @SerializedName("value") val value: Int,
    @SerializedName(value = "isSelected", alternate = ["is_selected"]) val isSelected: Boolean?,
    @SerializedName(value = "isPreferred", alternate = ["is_preferred"]) val isPreferred: Boolean?
)
