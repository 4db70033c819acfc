/*
 * Keeps only the latest nearby response in a state flow and derives drivers, place and venue
 * streams from it, so collectors see nothing until nearbyUpdated is first called.
 */
package app.nearby.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import nearby.api.NearbyDriver
import nearby.api.NearbyPlace
import nearby.api.NearbyResponseDto
import nearby.api.NearbyVenue

class InMemoryNearbyDataStore : NearbyDataStore {
    /**
     * Null means no response has arrived yet, and every reader filters it out.
     */
    private val responses = MutableStateFlow<NearbyResponseDto?>(null)

    override fun nearbyDrivers(): Flow<List<NearbyDriver>> =
        responses.filterNotNull().map { it.drivers }

    /**
     * Responses without a place are skipped rather than emitted as null.
     */
    override fun nearbyPlace(): Flow<NearbyPlace> =
        responses.filterNotNull().mapNotNull { it.place }

    override fun nearbyUpdated(nearbyResponseDto: NearbyResponseDto) {
        responses.value = nearbyResponseDto
    }

    override fun nearbyVenue(): Flow<NearbyVenue> =
        responses.filterNotNull().mapNotNull { it.venue }
}
