package payment3

import app.payment.wallet.PendingPayment
import app.payment.wallet.PendingPaymentState
import taxi.tap30.wallet.api.dto.PendingPaymentDto

/**
 * Raw state is parsed by PendingPaymentState.from, and the text field becomes message.
 */
fun PendingPaymentDto.toPendingPayment(): PendingPayment = PendingPayment(
    rideId = rideId,
    status = PendingPaymentState.from(state),
    message = text
)
