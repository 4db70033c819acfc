/*
 * Single-field Gson model holding a currency's text from the JSON key "text".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class CurrencyDto(
    @b_2("text")
    val text: String
)
