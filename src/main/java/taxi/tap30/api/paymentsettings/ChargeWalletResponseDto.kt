package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Answer of the wallet charge call (also the "chargeAction" of the charge-methods payload): a
 * redirect URL, a selection of wallets to choose from, or a message; absent keys yield null.
 */
data class ChargeWalletResponseDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<ChargeSelectionItemDto>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("variant") val variant: String? = null
)
