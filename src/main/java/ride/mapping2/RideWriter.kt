package ride.mapping2

/**
 * Clears the current ride and updates its call settings.
 */
interface RideWriter : DriverCallConfigUpdater {
    fun clearRide()
}
