package app.invest.withdraw.usecase

import investrepository.WithdrawRepository
import payment.directdebit.ActionExecutor
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.WithdrawResult

/** Withdraws the amount; on success the payment setting (the credit balance) is fetched again. */
class SubmitWithdrawUseCase(
    private val withdrawRepository: WithdrawRepository,
    private val fetchPaymentSettingUseCase: ActionExecutor,
) {
    suspend fun execute(amount: Long): Result<WithdrawResult> =
        withdrawRepository.withdraw(amount).onSuccess { fetchPaymentSettingUseCase.execute() }
}
