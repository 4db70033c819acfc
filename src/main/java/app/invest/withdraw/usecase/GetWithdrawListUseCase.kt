package app.invest.withdraw.usecase

import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

/**
 * Prepares a withdrawal of the given amount to the given card: the card is set as the user's
 * settlement first; the amount is sent when the withdrawal is confirmed.
 */
class GetWithdrawListUseCase(
    private val setUserSettlementUseCase: GetWithdrawStatusUseCase,
) {
    suspend fun execute(amount: Long, cardNumber: String): Result<UserSettlement> =
        setUserSettlementUseCase.execute(cardNumber)
}
