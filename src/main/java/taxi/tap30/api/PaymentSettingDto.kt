/*
 * Gson model grouping wallets with charging methods, with the property chargingMethodsDto read
 * from the key chargingMethods.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentSettingDto(
    @SerializedName("wallets") val wallets: WalletsDto,
    @SerializedName("chargingMethods") val chargingMethodsDto: ChargingMethodsDto
)
