/*
 * Gson model of the payment-wallets payload, in which each section defaults to null when its key
 * is absent.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class PaymentWalletsDto(
    @SerializedName("sollafenWallet")
    val sollafenWallet: UserCreditResponseDto? = null,
    @SerializedName("bnplCard")
    val bnplCard: BnplCardDto? = null,
    @SerializedName("offers")
    val offers: PaymentWalletsOffersDto? = null,
)
