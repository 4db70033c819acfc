package app.nearby.datastore

import kotlinx.coroutines.flow.Flow
import nearby.api.NearbyDriver
import nearby.api.NearbyPlace
import nearby.api.NearbyResponseDto
import nearby.api.NearbyVenue

/**
 * Holds the latest nearby response and exposes its parts as flows.
 */
interface NearbyDataStore {
    fun nearbyDrivers(): Flow<List<NearbyDriver>>

    fun nearbyPlace(): Flow<NearbyPlace>

    fun nearbyUpdated(nearbyResponseDto: NearbyResponseDto)

    fun nearbyVenue(): Flow<NearbyVenue>
}
