/*
 * Watches the active ride stream, reduces each emission to the ride id while a driver is assigned,
 * has arrived or the passenger is on board, and fetches promotion wallets whenever that id
 * changes. create starts the service, and onStart launches the collection.
 */
package app.wallet.inride

import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.base.LifecycleComponent as BaseMicroService
import payment2.WalletItemType as PaymentSettingType
import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import app.wallet.usecase.FetchPaymentWalletsUseCase as FetchWalletsUseCase
import java.util.concurrent.CancellationException

// Refreshes the promotion payment wallets whenever an ongoing ride changes and once the ride is over.
class InRidePaymentWalletsMicroService(
    private val getRideUseCase: GetActiveRideUseCase,
    private val fetchPaymentWalletsUseCase: FetchWalletsUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseMicroService(coroutineDispatcherProvider) {

    override fun create() {
        start()
    }

    override fun onStart() {
        launch {
            // Local to the launched coroutine, so it starts false on every onStart.
            var hadOngoingRide = false
            // distinctUntilChanged means a ride moving from DRIVER_ASSIGNED to ON_BOARD keeps the
            // same id and triggers no fetch, while the ride ending maps to null and triggers
            // exactly one.
            getRideUseCase.getRide()
                .map { getOngoingRideId(it) }
                .distinctUntilChanged()
                .collectLatest { rideId ->
                    if (rideId != null) hadOngoingRide = true
                    // No refresh before the first ongoing ride has been seen
                    if (rideId != null || hadOngoingRide)
                        // collectLatest cancels a fetch still running when a new id arrives.
                        refreshPaymentWallets()
                }
        }
    }

    suspend fun refreshPaymentWallets() {
        try {
            fetchPaymentWalletsUseCase.execute(setOf(PaymentSettingType.Promotion))
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
        }
    }

    fun getOngoingRideId(ride: Ride?): String? {
        if (ride == null) return null

        // Any other status counts as no ongoing ride.
        return when (ride.status) {
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD,
                -> ride.id.id

            else -> null
        }
    }
}
