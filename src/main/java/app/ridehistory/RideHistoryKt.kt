/*
 * Converts a prebook view model state's paged ride history into paged UI history items, using its
 * icon-bearing service keys.
 */
package app.ridehistory

import app.paging.PagedData
import app.ride.uimodel.RideHistoryItems
import app.ride.uimodel.toUiModel
import ridehistory.PrebookRideViewModel

fun PrebookRideViewModel.State.toNewRideHistoryItems(): PagedData<RideHistoryItems> {
    return rideHistory.toUiModel(serviceKeysWithIcon)
}
