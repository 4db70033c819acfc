/*
 * Changes the payment method of the current ride through the gateway repository, refreshes payment
 * settings and then stores the returned ride.
 */
package app.payment.usecase2

import app.state4.PaymentGatewayRepository
import payment.directdebit.ActionExecutor
import payment.directdebit.UpdatePaymentMethodUseCase
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideUseCase
import ride.mapping2.getRideId
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class UpdatePaymentMethodImp(
    private val paymentRepository: PaymentGatewayRepository,
    private val setRideUseCase: Dispatcher2,
    private val getRideUseCase: GetRideUseCase,
    private val fetchPaymentSettingUseCase: ActionExecutor,
) : UpdatePaymentMethodUseCase {
    override suspend fun execute(
        purchaseMethod: PurchaseMethod,
        amount: Long,
    ): Pair<PurchaseMethod, PaymentTransaction?> {
        // The non-null assertion throws if no ride id is available, so this must only run while a
        // ride exists.
        val rideId = getRideUseCase.getRideId()!!

        val (ride, paymentTransaction) =
            paymentRepository.updateRidePaymentMethod(rideId, Payment(purchaseMethod), amount)

        // Settings are refetched after the repository update, so they reflect the new method
        // before the updated ride is published.
        fetchPaymentSettingUseCase.execute()

        setRideUseCase.setRide(ride)
        // The result pairs the requested method, not one read back from the ride, with the
        // transaction, which may be null.
        return Pair(purchaseMethod, paymentTransaction)
    }
}
