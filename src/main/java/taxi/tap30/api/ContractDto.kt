/*
 * Gson model of a contract: due date, provider, threshold, recharge details, balance, debt and an
 * optional penalty.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Only penalty is nullable, but Gson can still leave the other fields null when the JSON omits
 * them.
 */
data class ContractDto(
    @SerializedName("dueDate") val dueDate: TimeEpoch,
    @SerializedName("provider") val provider: String,
    @SerializedName("threshold") val threshold: Long,
    @SerializedName("recharge") val recharge: RechargeDto,
    @SerializedName("balance") val balance: Long,
    @SerializedName("debt") val debt: Long,
    @SerializedName("penalty") val penalty: BnplPenaltyDto?,
)
