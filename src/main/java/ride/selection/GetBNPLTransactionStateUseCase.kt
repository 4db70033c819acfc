/*
 * Fetches the BNPL transaction state for the current ride from the remote repository, keyed by
 * ride id and passenger share, and returns it only when it matches how the ride is paid.
 */
package ride.selection

import bnpl2.BNPLTransactionState as BnplTransactionState
import bnpl2.BNPLTransactionState.BnplTransactionStatus
import ride.bnpl.data.RemoteBNPLTransactionStateRepository
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.WalletType

class GetBNPLTransactionStateUseCase(
    private val bnplTransactionStateRepository: RemoteBNPLTransactionStateRepository,
    private val getRideUseCase: GetRideUseCase,
) {
    /**
     * Yields null when there is no current ride, the repository returns null, or the state fails
     * the ride check.
     */
    suspend fun execute(): BnplTransactionState? =
        getRideUseCase.getRide().value?.let {
            bnplTransactionStateRepository.getBNPLTransaction(it.id.id, it.passengerShare)
                ?.takeIf { bnplTransactionState ->
                    isTransactionValidForRide(bnplTransactionState, it)
                }
        }

    fun isTransactionValidForRide(
        bnplTransactionState: BnplTransactionState,
        ride: Ride,
    ) = when {
        // A state that is not Failed counts only for rides using the BNPL wallet type.
        bnplTransactionState.bnplTransactionStatus != BnplTransactionStatus.Failed &&
            ride.walletType == WalletType.BNPL -> true

        // A Failed state is kept only when the ride's payment method is Cash, so Failed on a
        // BNPL-wallet ride paid another way gives false.
        bnplTransactionState.bnplTransactionStatus == BnplTransactionStatus.Failed &&
            ride.paymentMethod == PaymentMethod.Cash -> true

        else -> false
    }
}
