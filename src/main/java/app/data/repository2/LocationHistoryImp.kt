/*
 * Keeps a bounded list of recent locations for each LocationHistory source in a map held by a
 * StateFlow. record adds to one source's list, getSnapshot copies all four lists into a
 * LocationHistory, and clear drops everything.
 */
package app.data.repository2

import location3.Location as Location2
import location3.LocationHistory
import app.location8.LocationSnapshotRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LocationHistoryImp(
    maxSize: Int
) : LocationSnapshotRecorder {

    /**
     * A negative maxSize becomes 0, and a maxSize of 0 makes record a no-op.
     */
    private val maxSize = maxSize.coerceAtLeast(0)

    private val locationsBySourceFlow =
        MutableStateFlow<Map<LocationHistory.LocationSource, List<Location2>>>(emptyMap())

    override fun record(source: LocationHistory.LocationSource, location: Location2) {
        if (maxSize == 0) return

        locationsBySourceFlow.update { current ->
            val sourceLocations = current[source].orEmpty()
            // Adding the pair to the map replaces only this source's list and leaves the lists of
            // the other sources as they were.
            current + (source to appendLocation(sourceLocations, location))
        }
    }

    // Replaces the latest entry when it has the same coordinates, otherwise keeps at most maxSize entries.
    private fun appendLocation(locations: List<Location2>, location: Location2): List<Location2> {
        val latest = locations.lastOrNull()
        // With maxSize 3 and [a, b, c], a new d at different coordinates gives [b, c, d], while d
        // at c's coordinates gives [a, b, d]; with maxSize 1, takeLast(0) leaves just [d].
        return if (latest != null && isSameLocation(latest, location)) locations.dropLast(1) + location
        else locations.takeLast(maxSize - 1) + location
    }

    /**
     * Only exact latitude and longitude equality counts, and any other fields of the two locations
     * are ignored.
     */
    private fun isSameLocation(previous: Location2, location: Location2): Boolean =
        previous.latitude == location.latitude &&
                previous.longitude == location.longitude

    override fun getSnapshot(): LocationHistory {
        // Reading the value once means all four lists come from the same map state, even if record
        // runs concurrently.
        val value = locationsBySourceFlow.value
        val gps = value[LocationHistory.LocationSource.Gps].orEmpty()
        return LocationHistory(
            gpsLocations = gps.toList(),
            networkLocations = value[LocationHistory.LocationSource.Network].orEmpty().toList(),
            inHouseLocations = value[LocationHistory.LocationSource.InHouse].orEmpty().toList(),
            denoisedLocations = value[LocationHistory.LocationSource.Denoised].orEmpty().toList()
        )
    }

    override fun clear() {
        locationsBySourceFlow.value = emptyMap()
    }
}
