package app.location.domain

import location3.Location

/**
 * Stores the newest location of one source.
 */
interface LocationUpdater {
    fun execute(location: Location)
}
