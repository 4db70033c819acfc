/*
 * Contract for ride suggestions at a location: fetch one, then read it as a snapshot or StateFlow,
 * with the last fetch location and time.
 */
package passenger.repository

import kotlinx.coroutines.flow.StateFlow

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.riderequest.DalraTo

interface DalraToRepository {
    fun cleanUp()

    suspend fun fetchDalraTo(coordinates: Coordinates, accuracy: Float): DalraTo

    val lastFetchedLocation: Coordinates

    /**
     * Boxed Long, so it can be null, for example before any fetch.
     */
    val lastFetchedTime: Long

    val dalraTo: DalraTo

    val dalraToFlow: StateFlow<DalraTo>
}
