/*
 * Changes the active ride's payment method on the server, then refreshes payment settings and
 * stores the ride the server returns. It returns the requested method together with any resulting
 * transaction.
 */
package app.ride.payment

import payment.FetchPaymentSettingUseCase
import payment.directdebit.UpdatePaymentMethodUseCase
import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import ride.SetRideUseCase
import ride.mapping2.getRideId
import passenger.repository.PaymentRepository
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class UpdatePaymentMethod(
    private val paymentRepository: PaymentRepository,
    private val setRideUseCase: SetRideUseCase,
    private val getRideUseCase: GetActiveRideUseCase,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase
) : UpdatePaymentMethodUseCase {


    override suspend fun execute(
        purchaseMethod: PurchaseMethod,
        amount: Long
    ): Pair<PurchaseMethod, PaymentTransaction?> {
        // Throws when there is no active ride id.
        val rideId = getRideUseCase.getRideId()!!
        val (ride, transaction) = paymentRepository.updateRidePaymentMethod(
            rideId, payment = Payment(purchaseMethod = purchaseMethod), amount = amount
        )
        // Runs after the server call and before setRide. If it throws, the stored ride keeps its
        // old payment method.
        fetchPaymentSettingUseCase.execute()
        setRideUseCase.setRide(ride)
        // The returned method is the one requested, not one read from the updated ride.
        return Pair(purchaseMethod, transaction)
    }
}
