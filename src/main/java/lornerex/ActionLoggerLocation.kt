/*
 * Builds action-logger locations from Android locations or domain coordinates by copying latitude
 * and longitude and passing accuracy through.
 */
package lornerex

import android.location.Location
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerLocation
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Accuracy defaults to null, not to the Location's own accuracy.
 */
fun Location.toActionLoggerLocation(accuracy: Float? = null) =
    ActionLoggerLocation(latitude, longitude, accuracy)

fun Coordinates.toActionLoggerLocation(accuracy: Float? = null) =
    ActionLoggerLocation(latitude, longitude, accuracy)
