/*
 * Supplies the two hooks of RidePaymentStateUseCase: it returns a null payment state from
 * whenRideNullReturn and false from isUncertainImportant, and passes both collaborators to the
 * base class.
 */
package app.payment.usecase2

import app.address2.PaymentState
import app.credit.CreditDataStore
import passenger.safety.state.RidePaymentStateUseCase
import ride.mapping2.GetRideUseCase

class DefaultRideState(creditDataStore: CreditDataStore, getRideUseCase: GetRideUseCase) :
    RidePaymentStateUseCase(creditDataStore, getRideUseCase) {

    override fun whenRideNullReturn(): PaymentState? = null
    override fun isUncertainImportant() = false
}
