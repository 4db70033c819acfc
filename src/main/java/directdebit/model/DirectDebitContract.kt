package directdebit.model

import androidx.compose.runtime.Immutable
import taxi.tap30.passenger.domain.entity.DirectDebitContractNotice

/**
 * What the direct debit contract screen shows: the contract's state and bank, its expiration in
 * epoch milliseconds, whether rides are paid from it automatically, the auto-charge amount (null
 * when auto-charge is off) and the server's notice, if any.
 */
@Immutable
data class DirectDebitContract(
    val state: State,
    val bankName: String,
    val expireDate: Long,
    val autoRidePay: Boolean,
    val autoCharge: ContractCharge?,
    val notice: DirectDebitContractNotice?,
) {
    enum class State {
        Active,
        Deactivated,
        DailyLimitReached,
        Expired,
    }

    @Immutable
    data class ContractCharge(val amount: Long)

    fun isDeactivatedOrExpired(): Boolean = state == State.Deactivated || state == State.Expired
}
