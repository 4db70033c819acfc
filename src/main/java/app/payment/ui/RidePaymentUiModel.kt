package app.payment.ui

import app.resource.Idle
import app.resource.Resource

/**
 * buttonState defaults to Idle until a caller supplies another Resource.
 */
data class RidePaymentUiModel(
    val passengerShare: Long,
    val methods: PaymentMethodsUiModel,
    val paymentState: PaymentStateUiModel,
    val buttonState: Resource<Unit> = Idle
)
