/*
 * Pairs display text with an exchange rate, read from either a camelCase or snake_case JSON key.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class CreditCurrencyDto(
    @SerializedName("text") val text: String,
    @SerializedName("currencyExchangeRate", alternate = ["currency_exchange_rate"]) val currencyExchangeRate: Float
)
