/*
 * Pairs expected and current values for passenger share and for price, each an Int that Gson reads
 * from its same-named key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class PriceConflictErrorPayloadDto(
    @b_2("expectedPassengerShare")
    val expectedPassengerShare: Int,
    @b_2("currentPassengerShare")
    val currentPassengerShare: Int,
    @b_2("expectedPrice")
    val expectedPrice: Int,
    @b_2("currentPrice")
    val currentPrice: Int
)
