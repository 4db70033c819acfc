package app.velleren

import taxi.tap30.PeykSmartLocation

interface LocationRefiner {
    /**
     * Suspending call. It yields a PeykSmartLocation built from the given one.
     */
    suspend fun execute(favorite: PeykSmartLocation): PeykSmartLocation
}
