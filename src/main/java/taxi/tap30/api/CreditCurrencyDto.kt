/*
 * Gson model pairing a display text with a Float currency exchange rate.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CreditCurrencyDto(
    @SerializedName("text") val text: String,
    @SerializedName("currencyExchangeRate") val currencyExchangeRate: Float
)
