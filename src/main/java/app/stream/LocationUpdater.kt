package app.stream

import kotlin.Unit

import taxi.tap30.passenger.domain.entity.Coordinates

interface LocationUpdater {
    /**
     * Suspending call. It completes with Unit after using the coordinate and zoom.
     */
    suspend fun execute(coordinates: Coordinates, accuracy: Float)
}
