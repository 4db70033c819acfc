package app.flags

/**
 * Converts a [UserLocation] object to a [LatLng] object.
 *
 * Extracts the geographic coordinates (latitude, longitude) from a user location.
 *
 * @receiver The [UserLocation] to convert.
 * @return A [LatLng] object representing the user's location.
 */
fun UserLocation.toLatLng(): LatLng {
    // Only coordinates are kept; accuracy, provider and timestamps are discarded.
    return LatLng(
        latitude = this.latitude,
        longitude = this.longitude
    )
}
