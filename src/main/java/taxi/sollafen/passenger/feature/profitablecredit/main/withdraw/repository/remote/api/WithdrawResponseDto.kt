/*
 * Gson response model read from a JSON object with the keys type, amount and message.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import com.google.gson.annotations.SerializedName
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

internal data class WithdrawResponseDto(
    @SerializedName("type")
    val paymentType: UserSettlement.PaymentType,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("message")
    val message: String,
)
