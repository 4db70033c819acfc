package app.location.domain

import kotlinx.coroutines.flow.Flow
import location3.Location

/**
 * A live stream of locations from one source; interval is the fetching interval in milliseconds.
 */
interface LiveLocationProvider {
    fun execute(interval: Long): Flow<Location>
}
