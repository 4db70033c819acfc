/*
 * Open base view model whose State holds ride-history paging, a ride, a prebook request and a
 * service-key map. Its action methods do nothing here, so any behaviour comes from subclasses
 * overriding them. The map is fetched once, at construction, by calling execute.
 */
package ridehistory

import app.dispatch.CoroutineDispatcherProvider
import app.paging.EmptyState
import app.resource.Idle
import app.paging.PagedData
import app.resource.Resource
import app.ride.action.PrebookRequest
import app.architecture.StatefulViewModel
import ride.history2.ExtraParamsProvider
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory

open class PrebookRideViewModel(
    getServiceKeysWithIconUseCase: ExtraParamsProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<PrebookRideViewModel.State>(
    initialState = PrebookRideViewModel.State(serviceKeysWithIcon = getServiceKeysWithIconUseCase.execute()),
    dispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Returns true without loading anything.
     */
    open fun loadMore(type: AppServiceType? = null): Boolean = true
    open fun getPrebookRequest() {}
    open fun onCancelPrebookClick() {}
    open fun reset() {}

    /**
     * Every field except serviceKeysWithIcon has a default, so State can be built from that map
     * alone.
     */
    data class State(
        val rideHistory: PagedData<List<RideHistory>> = EmptyState(1, 10),
        val ride: Resource<Ride> = Idle,
        val canRetryPreviousRides: Boolean = false,
        val appServiceType: AppServiceType = AppServiceType.Tile.Cab,
        val serviceKeysWithIcon: Map<String, String>,
        val prebookRequest: Resource<PrebookRequest> = Idle
    )
}
