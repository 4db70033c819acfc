/*
 * Holds the payment settings JSON (wallets, charging methods and an optional promotion), which
 * toPaymentSetting maps into the domain entity.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ChargingMethodsDto

data class PaymentSettingDto(
    @SerializedName("wallets") val wallets: WalletsDto,
    @SerializedName("chargingMethods", alternate = ["charging_methods"]) val chargingMethodsDto: ChargingMethodsDto,
    @SerializedName("promotion") val promotionDto: PaymentPromotionDto? = null,
)
