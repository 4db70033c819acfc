/*
 * Converts between UserLocationState and nullable Coordinates; a round trip turns NotResolved into
 * Unavailable, since null maps there.
 */
package app.model

import taxi.tap30.passenger.domain.entity.Coordinates

fun UserLocationState.coordinatesOrNull(): Coordinates? =
    (this as? UserLocationState.Available)?.coordinates

fun Coordinates?.toSuperAppUserLocation(): UserLocationState = if (this != null) {
    UserLocationState.Available(this)
} else {
    UserLocationState.Unavailable
}
