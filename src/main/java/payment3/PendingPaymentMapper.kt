/*
 * Converts a pending-payment DTO by copying rideId and text and passing the raw state through the
 * from function of app.payment.wallet's PaymentStatus2.
 */
package payment3

import app.payment.wallet.PendingPayment
import app.payment.wallet.PaymentStatus2 as PendingPaymentState
import taxi.tap30.wallet.api.dto.PendingPaymentDto

fun PendingPaymentDto.toPendingPayment(): PendingPayment = PendingPayment(
    rideId = rideId,
    state = PendingPaymentState.from(state),
    text = text
)
