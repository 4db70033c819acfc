/*
 * Gson maps a bank entry with an icon URL, an id and a title.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class BankDto(
    @b_2("iconUrl") val iconUrl: String,
    @b_2("id") val id: String,
    @b_2("title") val title: String
)
