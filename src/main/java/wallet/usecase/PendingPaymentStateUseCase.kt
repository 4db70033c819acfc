/*
 * Produces a stream of the pending payment worth showing by combining stored pending payments with
 * the active ride and an app config flag. Each input is narrowed and deduplicated before
 * combining. As a result, the output is recomputed only when a relevant value changes.
 */
package wallet.usecase

import app.config4.GetAppConfigUseCase
import app.payment.wallet.PaymentStatus2
import app.payment.wallet.PendingPayment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.AppConfig
import wallet.repository.PendingPaymentRepository

class PendingPaymentStateUseCase(
    private val pendingPaymentRepository: PendingPaymentRepository,
    private val getRideUseCase: GetRideUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    /**
     * A null config, a missing pendingTransaction section or a null enable flag all count as
     * disabled.
     */
    private fun AppConfig?.isPendingTransactionEnabled(): Boolean {
        return this?.pendingTransaction?.enable == true
    }

    /**
     * combine waits until all three sources have emitted once before producing anything.
     */
    fun execute(): Flow<PendingPayment?> {
        // Reduced to the ride id, so changes to other ride fields do not retrigger the
        // combination.
        val activeRideIdFlow = getRideUseCase.ride
            .map { it?.id }
            .distinctUntilChanged()
        val isFeatureEnabledFlow = getAppConfigUseCase.execute()
            .map { it.isPendingTransactionEnabled() }
            .distinctUntilChanged()
        // Only a still-pending payment of the active ride is emitted, and only while the feature is enabled.
        return combine(
            pendingPaymentRepository.observePendingPayment(),
            activeRideIdFlow,
            isFeatureEnabledFlow,
        ) { pendingPayment, activeRideId, isFeatureEnabled ->
            pendingPayment
                ?.takeIf { isFeatureEnabled }
                ?.takeIf { pending -> pending.rideId == activeRideId?.id }
                ?.takeIf { it.state == PaymentStatus2.Pending }
        }
            .distinctUntilChanged()
    }
}
