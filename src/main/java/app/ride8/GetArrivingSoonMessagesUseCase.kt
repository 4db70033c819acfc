package app.ride8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.state4.InAppNotificationStore
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.model.InAppNotification

/**
 * Emits the in-app notification of the current ride while its status is DRIVER_ASSIGNED,
 * and null in every other status.
 */
class GetArrivingSoonMessagesUseCase(
    private val inAppNotificationRepo: InAppNotificationStore,
    private val getRideUseCase: GetRideUseCase,
) {
    /**
     * Ride updates that keep the same id and status are dropped, so changes to other ride fields
     * don't re-run the combine; the final distinctUntilChanged suppresses repeated equal values.
     */
    fun execute(): Flow<InAppNotification?> =
        getRideUseCase.getRide()
            .filterNotNull()
            .distinctUntilChanged { old, ride ->
                old.id == ride.id && old.status == ride.status
            }
            .combineTransform(inAppNotificationRepo.notificationFlow) { ride: Ride, notification: InAppNotification? ->
                when (ride.status) {
                    // Here a notification for another ride emits nothing, so collectors keep the
                    // last value emitted.
                    RideStatus.DRIVER_ASSIGNED -> {
                        // A notification that belongs to another ride is not emitted.
                        when {
                            notification == null -> emit(notification)
                            ride.id == notification.rideId -> emit(notification)
                        }
                    }

                    else -> emit(null)
                }
            }
            .distinctUntilChanged()
}
