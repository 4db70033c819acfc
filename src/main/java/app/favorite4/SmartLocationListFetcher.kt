package app.favorite4

import taxi.tap30.SmartLocation

/**
 * Suspend call that resumes with a list of SmartLocation. The flag is passed through as given.
 */
interface SmartLocationListFetcher {
    suspend fun execute(preferCache: Boolean): List<SmartLocation>
}
