/*
 * Exposes the cached pending payment only while it is relevant: the pending-transaction feature is
 * enabled, the payment belongs to the active ride, and its state is Pending. Otherwise it emits
 * null.
 */
package wallet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import walletrepository.WalletLocalCache

import rideusecase.GetActiveRideUseCase

import configusecase.GetAppConfigUseCase

import taxi.tap30.passenger.domain.entity.AppConfig

import walletmodel.PaymentState
import walletmodel.PendingPayment

class ObservePendingPaymentUseCase(
    private val pendingPaymentRepository: WalletLocalCache,
    private val getRideUseCase: GetActiveRideUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    fun execute(): Flow<PendingPayment?> {
        val pendingPayment = pendingPaymentRepository.observePendingPayment()
        val ride = getRideUseCase.ride
        // The ride id and the config flag are de-duplicated before combining, so unrelated ride or
        // config updates do not re-run the filter. The output is de-duplicated again, so repeated
        // nulls are emitted only once. Because this is an equality check, a payment with no ride
        // id matches when no ride is active.
        return combine(
            pendingPayment,
            ride.map { it?.id }.distinctUntilChanged(),
            getAppConfigUseCase.execute().map { it.isPendingTransactionEnabled() }.distinctUntilChanged(),
        ) { payment, rideId, config ->
            payment.takeIf { config }
                ?.takeIf { it.rideId == rideId }
                ?.takeIf { it.state == PaymentState.Pending }
        }.distinctUntilChanged()
    }

    /**
     * Both a null config and an unset flag count as disabled.
     */
    private fun AppConfig?.isPendingTransactionEnabled(): Boolean {
        return this?.pendingTransaction?.enable == true
    }
}
