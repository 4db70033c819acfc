package app.ridehistory

import app.paging.PagedData
import app.ride.uimodel.RideHistoryItems
import app.ride.uimodel.RideHistoryMapper
import ridehistory.PrebookRideViewModel

/**
 * Passes the state's ride history and service icon keys to the UI mapper.
 */
fun PrebookRideViewModel.State2.toNewRideHistoryItems(): PagedData<RideHistoryItems> {
    return RideHistoryMapper.toUiModel(rideHistory, serviceKeysWithIcon)
}
