/*
 * Wraps the payment settings under the paymentSetting key and also accepts payment_setting.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class PaymentSettingResponseDto(
    @SerializedName("paymentSetting", alternate = ["payment_setting"]) val paymentSettingDto: PaymentSettingDto
)
