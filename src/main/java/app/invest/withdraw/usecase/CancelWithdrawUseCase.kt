/*
 * Exposes the repository's settlement flow as it is, nulls included; WithdrawViewModel filters out
 * the nulls before updating its state.
 */
package app.invest.withdraw.usecase

import investrepository.WithdrawRepository
import kotlinx.coroutines.flow.Flow
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

/** Observes the settlement held by the repository. */
class CancelWithdrawUseCase(
    private val withdrawRepository: WithdrawRepository,
) {
    fun execute(): Flow<UserSettlement?> = withdrawRepository.userSettlement
}
