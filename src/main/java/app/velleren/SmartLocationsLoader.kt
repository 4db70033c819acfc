package app.velleren

import taxi.tap30.PeykSmartLocation

/**
 * Loads the list of smart locations
 */
interface SmartLocationsLoader {
    /**
     * The flag controls whether to load from the server. The list arrives through the
     * continuation.
     */
    suspend fun execute(cacheOnly: Boolean): List<PeykSmartLocation>
}
