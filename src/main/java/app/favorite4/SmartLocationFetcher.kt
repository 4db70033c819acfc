package app.favorite4

import taxi.tap30.SmartLocation

/**
 * Suspend call that takes one SmartLocation and resumes with a SmartLocation.
 */
interface SmartLocationFetcher {
    suspend fun execute(smartLocation: SmartLocation): SmartLocation
}
