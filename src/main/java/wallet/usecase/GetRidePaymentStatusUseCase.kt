/*
 * Looks up the payment status of the active ride.
 */
package wallet.usecase

import walletrepository.WalletBalanceProvider

import rideusecase.GetActiveRideUseCase

import interactor.command.SuspendCommand

import payment.PaymentStatus

class GetRidePaymentStatusUseCase(
    private val repository: WalletBalanceProvider,
    private val getActiveRideUseCase: GetActiveRideUseCase,
) : SuspendCommand {
    /**
     * Reads the ride's current value once instead of waiting for one, so it returns null at once
     * when no ride is active, without calling the repository.
     */
    override suspend fun execute(): PaymentStatus? {
        return getActiveRideUseCase.ride.value
            ?.let { ride ->
                repository.getPaymentStatus(ride.id)
            }
    }
}
