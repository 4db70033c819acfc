/*
 * Gson model of a direct debit contract: user, bank, expiry, daily transaction-count and
 * per-transaction amount limits, duration id, status and nested auto-charge settings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * status is read directly into the domain enum SollafenDirectDebit.Status, and Gson gives null for
 * a string matching none of its constants.
 */
data class DirectDebitContractDto(
    @SerializedName("userId") val userId: Int,
    @SerializedName("bankId") val bankId: String,
    @SerializedName("expirationDate") val expirationDate: TimeEpoch,
    @SerializedName("maxDailyTransactionCount") val maxDailyTransactionCount: Int,
    @SerializedName("maxTransactionAmount") val maxTransactionAmount: Int,
    @SerializedName("durationId") val durationId: String,
    @SerializedName("status") val status: SollafenDirectDebit.Status,
    @SerializedName("autoCharge") val autoCharge: DirectDebitAutoChargeDto
)
