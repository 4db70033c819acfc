/*
 * Carries a submitted tip together with its payment transaction, which may be absent.
 */
package taxi.tap30.passenger.feature.ride.tip

import androidx.annotation.Keep

import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Tip

@Keep
data class SubmittedTipResponse(
    val tip: Tip,
    val paymentTransaction: PaymentTransaction?,
)
