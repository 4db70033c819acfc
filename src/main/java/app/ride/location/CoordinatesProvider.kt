/*
 * Defines a contract for getting Coordinates synchronously, with a thirty-second default timeout.
 */
package app.ride.location

import taxi.tap30.passenger.domain.entity.Coordinates

interface CoordinatesProvider {
    fun execute(timeoutInMillis: Int = THIRTY_SECONDS_IN_MILLIS): Coordinates

    companion object {
        const val THIRTY_SECONDS_IN_MILLIS = 30_000
    }
}
