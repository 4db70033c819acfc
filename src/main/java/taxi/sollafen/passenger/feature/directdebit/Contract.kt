/*
 * Describes a bank direct-debit contract: its bank, expiry, duration, per-transaction and daily
 * limits, auto-charge settings and current status.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class Contract(
    val bank: Bank,
    val expirationDate: TimeEpoch,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val status: Status,
    val autoCharge: AutoCharge,
    val duration: ContractDuration
) {
    /**
     * Contract states parsed by Gson from the upper-case wire values named in each SerializedName.
     * A value outside these four has no matching constant.
     */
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
