/*
 * Gson wrapper that unwraps the paymentSetting JSON key into a PaymentSettingDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentSettingResponseDto (
    @SerializedName("paymentSetting")
    val paymentSettingDto: PaymentSettingDto
)
