package app.bottomsheet.guide

import app.address2.AddressConfig
import app.payment.wallet.PendingPayment
import app.ride.ui3.RideStatusOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import payment.ui.toRouteConfigStableListUiModels
import taxi.tap30.passenger.domain.entity.Ride

class InRideBottomSheetViewModel {

    private suspend fun observeRideStatusOptionsCollect(flow: Flow<RideStatusOptions>) {
        // catch sits before collect, so it handles only upstream failures; a throw from the
        // collector passes through. After catch the flow ends, so one upstream error stops all
        // later updates from this stream and collect returns normally.
        flow.catch(ObserveRideStatusOptionsError()).collect(RideStatusOptionsCollector())
    }

    private suspend fun observeRouteItemsCollect(flow: Flow<AddressConfig>) {
        flow.catch(ObserveRouteItemsError()).collect(RouteItemsCollector())
    }

    private suspend fun observeRideCollect(flow: Flow<Ride>) {
        flow.catch(ObserveRideError()).collect(RideCollector())
    }

    private suspend fun observePendingPaymentCollect(flow: Flow<PendingPayment>) {
        flow.catch(ObservePendingPaymentError()).collect(PendingPaymentCollector())
    }

    /**
     * Nested rather than inner because it only logs. It emits nothing, so the state keeps its last
     * value.
     */
    class ObservePendingPaymentError : suspend FlowCollector<PendingPayment>.(Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<PendingPayment>, cause: Throwable) {
            cause.printStackTrace()
        }
    }

    /**
     * Inner so it can reach the enclosing applyState.
     */
    inner class PendingPaymentCollector : FlowCollector<PendingPayment> {
        override suspend fun emit(value: PendingPayment) {
            applyState(PendingPaymentStateUpdate(value))
        }
    }

    /**
     * Replaces only pendingPayment; copy keeps every other field.
     */
    class PendingPaymentStateUpdate(private val pendingPayment: PendingPayment) : (State2) -> State2 {
        override fun invoke(state: State2): State2 {
            return state.copy(pendingPayment = pendingPayment)
        }
    }

    class ObserveRideError : suspend FlowCollector<Ride>.(Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Ride>, cause: Throwable) {
            cause.printStackTrace()
        }
    }

    inner class RideCollector : FlowCollector<Ride> {
        override suspend fun emit(value: Ride) {
            // The ride is stored first, then the follow-ups run in order. A throw in either skips
            // the rest and is not handled by ObserveRideError.
            applyState(RideStateUpdate(value))
            applyHearingImpairedState(value)
            scheduleDriverArrivedTimer(value)
        }
    }

    class RideStateUpdate(private val ride: Ride) : (State2) -> State2 {
        override fun invoke(state: State2): State2 {
            return state.copy(ride = ride)
        }
    }

    class ObserveRideStatusOptionsError : suspend FlowCollector<RideStatusOptions>.(Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<RideStatusOptions>, cause: Throwable) {
            cause.printStackTrace()
        }
    }

    inner class RideStatusOptionsCollector : FlowCollector<RideStatusOptions> {
        override suspend fun emit(value: RideStatusOptions) {
            applyState(RideStatusOptionsStateUpdate(value))
        }
    }

    class RideStatusOptionsStateUpdate(private val rideStatusOptions: RideStatusOptions) : (State2) -> State2 {
        override fun invoke(oldState: State2): State2 {
            return oldState.copy(rideStatusOptions = rideStatusOptions)
        }
    }

    class ObserveRouteItemsError : suspend FlowCollector<AddressConfig>.(Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<AddressConfig>, cause: Throwable) {
            cause.printStackTrace()
        }
    }

    inner class RouteItemsCollector : FlowCollector<AddressConfig> {
        override suspend fun emit(value: AddressConfig) {
            // Runs on each emission inside the collector, so a failure here also bypasses
            // ObserveRouteItemsError.
            val routeItems = value.toRouteConfigStableListUiModels()
            applyState(SafetyButtonOptionsUpdate(routeItems))
        }
    }
}
