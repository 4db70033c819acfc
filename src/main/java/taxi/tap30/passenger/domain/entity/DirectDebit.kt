/*
 * Models a direct debit contract with its bank, limits, expiry and owner, plus a nested Status
 * enum whose constants Gson maps from upper-case names.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

data class DirectDebit(
    val bank: Bank,
    val expirationDate: TimeEpoch,
    val status: Status,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val autoCharge: AutoCharge,
    val duration: ContractDuration,
    val userId: Int
) {
    /**
     * Keep stops code shrinking from renaming or dropping these constants, which would break the
     * Gson mapping of the names below.
     */
    @Keep
    enum class Status {
        @b_2("ACTIVE")
        Active,
        @b_2("INACTIVE")
        Inactive,
        @b_2("DAILY_LIMIT_REACHED")
        DailyLimitReached,
        @b_2("EXPIRED")
        Expired
    }
}
