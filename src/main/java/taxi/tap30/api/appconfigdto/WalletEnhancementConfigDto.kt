/*
 * Gson model for wallet enhancement settings; enable is required, while providerSwitchLink and
 * cardClickable are nullable.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class WalletEnhancementConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("providerSwitchLink") val providerSwitchLink: String?,
    @SerializedName("cardClickable") val cardClickable: Boolean?,
)
