/*
 * Gson model of a provider badge, holding its display text and a type string.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class ProviderBadgeDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
)
