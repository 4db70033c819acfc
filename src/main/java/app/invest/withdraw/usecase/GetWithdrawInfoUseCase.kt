/*
 * Returns the repository result as it is. A success may carry a null settlement, which
 * WithdrawViewModel turns into all-null fields.
 */
package app.invest.withdraw.usecase

import investrepository.WithdrawRepository
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

/** Fetches the user's settlement from the server. */
class GetWithdrawInfoUseCase(
    private val withdrawRepository: WithdrawRepository,
) {
    suspend fun execute(): Result<UserSettlement?> = withdrawRepository.userSettlement()
}
