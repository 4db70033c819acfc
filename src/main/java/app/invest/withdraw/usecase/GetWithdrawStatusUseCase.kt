/*
 * Passes the card to the repository and returns its result. GetWithdrawListUseCase calls this when
 * a withdrawal is requested.
 */
package app.invest.withdraw.usecase

import investrepository.WithdrawRepository
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

/** Sets the card that withdrawals are paid to. */
class GetWithdrawStatusUseCase(
    private val withdrawRepository: WithdrawRepository,
) {
    suspend fun execute(mobileCard: String): Result<UserSettlement> =
        withdrawRepository.setUserSettlement(mobileCard)
}
