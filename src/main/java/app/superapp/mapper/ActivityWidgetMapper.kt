/*
 * Maps the activity widget DTO to the domain widget; a missing active ride stays null.
 */
package app.superapp.mapper

import ride.notification.toRide
import app.superservice.ActivityWidget
import taxi.tap30.passenger.feature.superapp.data.model.ActivityWidgetDto

fun ActivityWidgetDto.toActivityWidget(): ActivityWidget = ActivityWidget(
    activeRide = activeRideDto?.toRide(),
)
