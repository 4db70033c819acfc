package ridehistory.ui.ridedetails

import app.ride.ui2.RideLocationDetailsUiModel
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.RideHistoryDetail

/**
 * The ride's origin and its destinations in their order, as the details screen shows them.
 */
internal fun toLocationDetailsUiModel(rideHistoryDetail: RideHistoryDetail): RideLocationDetailsUiModel =
    RideLocationDetailsUiModel(
        rideHistoryDetail.origin,
        persistentListOf(*rideHistoryDetail.destinations.toTypedArray()),
    )
