/*
 * Gson request body that serializes one Long under the JSON key amount.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import com.google.gson.annotations.SerializedName

internal data class WithdrawRequestDto(
    @SerializedName("amount")
    val amount: Long,
)
