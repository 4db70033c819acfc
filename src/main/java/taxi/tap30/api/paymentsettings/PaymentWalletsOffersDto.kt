/*
 * Offers section nested in the wallets payload, where Gson leaves either part null if its key is
 * missing.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class PaymentWalletsOffersDto(
    @SerializedName("alvoRa")
    val alvoRa: ContractSettingsResponseDto? = null,
    @SerializedName("promotions")
    val promotions: PaymentPromotionsDto? = null,
)
