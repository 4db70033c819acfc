package app.velleren

import taxi.tap30.PeykSmartLocation

interface LocationResolver {
    /**
     * Suspending call. The resulting PeykSmartLocation arrives through the continuation.
     */
    suspend fun execute(location: PeykSmartLocation): PeykSmartLocation
}
