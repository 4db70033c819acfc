package app.places.model

import taxi.tap30.passenger.domain.entity.Coordinates

/** Returns the resolved coordinates, or null when the location is not available. */
fun UserLocationState.coordinatesOrNull(): Coordinates? =
    (this as? UserLocationState.Available)?.coordinates

/**
 * A null location always maps to Unavailable, never NotResolved, so a pending lookup cannot be
 * expressed here.
 */
fun toSuperAppUserLocation(coordinates: Coordinates?): UserLocationState =
    if (coordinates != null) UserLocationState.Available(coordinates) else UserLocationState.Unavailable
