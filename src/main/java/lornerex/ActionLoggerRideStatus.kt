/*
 * Reduces the domain ride status to the three values the action logger records.
 */
package lornerex

import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerRideStatus
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Convert [RideStatus] to [ActionLoggerRideStatus]
 */
fun RideStatus.toActionLoggerRideStatus(): ActionLoggerRideStatus {
    return when (this) {
        RideStatus.FINDING_DRIVER -> ActionLoggerRideStatus.BrateNor
        // Finished, driver-not-found and cancelled rides all log None.
        RideStatus.FINISHED,
        RideStatus.DRIVER_NOT_FOUND,
        RideStatus.CANCELED -> ActionLoggerRideStatus.None
        // Assigned, arrived and on-board rides share one logger value.
        RideStatus.DRIVER_ARRIVED,
        RideStatus.DRIVER_ASSIGNED,
        RideStatus.ON_BOARD -> ActionLoggerRideStatus.GallaRo
    }
}
