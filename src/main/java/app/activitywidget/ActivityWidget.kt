/*
 * Holds one ride snapshot for the activity widget and derives the isDriverBiker flag from service
 * type and ride category.
 */
package app.activitywidget

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

@Stable
data class ActivityWidget(
    val driverInfo: ActivityWidgetDriverInformation?,
    val serviceType: AppServiceType,
    val arrivalTime: Long?,
    val activityWidgetBadgeSrc: ActivityWidgetBadgeSrc,
    val activityWidgetRideStatus: ActivityWidgetRideStatus,
    val rideService:String
) {
    /**
     * Computed once at construction; valueOf throws for an unknown rideService unless serviceType
     * is Delivery, which short-circuits the check.
     */
    val isDriverBiker =
        serviceType == AppServiceType.Tile.Delivery || ServiceCategoryType.valueOf(rideService) == ServiceCategoryType.SOLLAFEN_MOTO
}
