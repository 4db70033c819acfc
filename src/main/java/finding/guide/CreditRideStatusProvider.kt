/*
 * Overrides two hooks of the inherited ride payment state logic: uncertain states count as
 * important, and a missing ride gives PaymentState.Unknown.
 */
package finding.guide

import app.address2.PaymentState
import app.credit.CreditDataStore
import passenger.safety.state.RidePaymentStateUseCase
import ride.mapping2.GetRideUseCase

class CreditRideStatusProvider(
    creditDataStore: CreditDataStore, getRideUseCase: GetRideUseCase
) : RidePaymentStateUseCase(creditDataStore, getRideUseCase) {
    override fun isUncertainImportant(): Boolean = true

    override fun whenRideNullReturn(): PaymentState = PaymentState.Unknown
}
