/*
 * Gson model of the user's credit: balance data, currency, suggested charge amounts, an exchange
 * rate and a default charge. Fields with compound names also accept snake_case keys.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.CreditDto

/**
 * The "currency" JSON key fills currencyData, and toCreditInfo reads neither it nor
 * defaultChargeAmount.
 */
data class UserCreditResponseDto(
    @SerializedName("credit")
    val credit: CreditDto,
    @SerializedName("currency")
    val currencyData: CreditCurrencyDto,
    @SerializedName(
        value = "suggestedCharges",
        alternate = ["suggested_charges"])
    val suggestedCharges: List<Int>,
    @SerializedName(
        value = "creditExchangeRate",
        alternate = ["credit_exchange_rate"]
    )
    val creditExchangeRate: Float,

    @SerializedName(
        value = "defaultChargeAmount",
        alternate = ["default_charge_amount"],
    )
    val defaultChargeAmount: Long,
)
