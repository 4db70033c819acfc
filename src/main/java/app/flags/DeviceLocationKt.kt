package app.flags

/**
 * Converts a [UserLocation] to a [DeviceLocation] object.
 *
 * @return A new device location instance with properties copied from the [UserLocation].
 */
internal fun UserLocation.toDeviceLocation(): DeviceLocation {
    // isMock becomes isMocked, while provider, denoiseType and the nested locations are dropped,
    // so the result keeps no source information.
    return DeviceLocation(
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        bearing = bearing,
        accuracy = accuracy,
        altitude = altitude,
        timestamp = timestamp,
        clientTimestamp = clientTimestamp,
        isMocked = isMock
    )
}
