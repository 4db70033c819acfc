/*
 * Holds a direct-debit contract's bank, expiry, status, limits and auto-charge settings, plus an
 * optional notice and provider health. The flag fields fall back to false and the optional fields
 * to null when they are not given.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

data class SollafenDirectDebit(
    val bank: Bank,
    val expirationDate: TimeEpoch,
    val status: Status,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val autoCharge: AutoCharge,
    val hasAutoCharge: Boolean = false,
    val duration: ContractDuration,
    val userId: Int,
    val autoRidePayEnabled: Boolean = false,
    val needsUpdate: Boolean = false,
    val notice: DirectDebitContractNotice? = null,
    val providerHealth: ProviderHealth? = null
) {
    @Keep
    enum class Status {
        @SerializedName("ACTIVE")
        Active,

        @SerializedName("INACTIVE")
        Inactive,

        @SerializedName("DAILY_LIMIT_REACHED")
        DailyLimitReached,

        @SerializedName("EXPIRED")
        Expired
    }
}
