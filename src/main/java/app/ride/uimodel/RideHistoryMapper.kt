/*
 * Converts each page of ride history into screen models: toUiModel maps every page through
 * toHistoryItems, which sends the first ride to toLastRide and the rest to toRideItemUiModel. Both
 * paths share toRideStatus for the status.
 */
package app.ride.uimodel

import kotlinx.collections.immutable.persistentListOf
import app.paging.PagedData
import app.paging.map
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideStatus

private fun RideHistory.toRideStatus(): RideStatus2 {
    // Only CANCELED maps to Cancelled; every other status becomes Finished carrying
    // passengerShare.
    return if (status == RideStatus.CANCELED) {
        RideStatus2.Cancelled
    } else {
        RideStatus2.Finished(price = passengerShare)
    }
}

private fun RideHistory.toLastRide(): LastRideUiModel {
    val status = toRideStatus()

    return LastRideUiModel(
        id = id,
        rideDate = createdAt,
        origin = origin,
        destinations = persistentListOf(*destinations.toTypedArray()),
        rideStatus = status,
    )
}

private fun RideHistory.toRideItemUiModel(serviceKeysWithIcon: Map<String, String>): RideItemUiModel {
    val status = toRideStatus()

    return RideItemUiModel(
        rideId = id,
        rideDate = createdAt,
        origin = origin,
        destinations = destinations,
        lastDestination = destinations.lastOrNull()?.address.orEmpty(),
        iconUrl = serviceKeysWithIcon[serviceKey] ?: "",
        rideStatus = status
    )
}

// The first ride is shown as the last ride, the remaining ones as recent rides.
private fun List<RideHistory>.toHistoryItems(serviceKeysWithIcon: Map<String, String>): RideHistoryItems {
    // Null when the page is empty, which also leaves recentRides empty.
    val lastRides = firstOrNull()?.toLastRide()

    // For example, three rides give one last ride and two recent rows, and a single ride gives no
    // rows.
    val recentRides = persistentListOf(*drop(1).map { it.toRideItemUiModel(serviceKeysWithIcon) }.toTypedArray())
    return RideHistoryItems(lastRide = lastRides, recentRides = recentRides)
}

fun PagedData<List<RideHistory>>.toUiModel(serviceKeysWithIcon: Map<String, String>): PagedData<RideHistoryItems> {
    return map { it.toHistoryItems(serviceKeysWithIcon) }
}
