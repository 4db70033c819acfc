/*
 * Emits Unit whenever the payment method of a non-null ride differs from the previous one.
 */
package app.payment.usecase2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import ride.mapping2.GetRideUseCase

class PaymentMethodChangeFlowUseCase(
    val rideUseCase: GetRideUseCase
) {

    fun execute(): Flow<Unit> {
        return rideUseCase.getRide()
            .filterNotNull()
            .distinctUntilChangedBy { it.paymentMethod }
            .transformLatest {
                // Null rides are skipped and do not reset the comparison, and the first non-null
                // ride always emits once.
                emitAll(flowOf(Unit))
            }
    }
}
