/*
 * Gson request body that serializes one string under the JSON key cardNumber.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import com.google.gson.annotations.SerializedName

internal data class SetUserSettlementRequestDto(
    @SerializedName("cardNumber")
    val cardNumber: String,
)
