package investrepository

import kotlinx.coroutines.flow.StateFlow
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.WithdrawResult

/**
 * The user's settlement (the card that withdrawals go to) and withdrawals from the profitable
 * credit.
 */
interface WithdrawRepository {
    /** The latest settlement known, null until one is fetched or set. */
    val userSettlement: StateFlow<UserSettlement?>

    suspend fun setUserSettlement(mobileCard: String): Result<UserSettlement>

    suspend fun userSettlement(): Result<UserSettlement?>

    suspend fun withdraw(amount: Long): Result<WithdrawResult>
}
