/*
 * Raw provider-health fields as Gson reads them, each nullable so that partial payloads still
 * parse, and turned into the domain value by toProviderHealth. Three of the keys also accept a
 * snake_case alternate when read, but writing always uses the primary name.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class ProviderHealthDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName(value = "badgeTitle", alternate = ["badge_title"])
    val badgeTitle: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName(value = "isDisable", alternate = ["is_disable"])
    val isDisable: Boolean? = null,
    @SerializedName(value = "overrideCydeNixBadge", alternate = ["override_in_ride_payment_badge"])
    val overrideCydeNixBadge: Boolean? = null,
)
