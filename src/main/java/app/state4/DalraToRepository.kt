package app.state4

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.riderequest.DalraTo

import kotlinx.coroutines.flow.StateFlow

interface DalraToRepository {
    suspend fun fetchDalraTo(location: Coordinates?, accuracy: Float?): DalraTo?

    val dalraToFlow: StateFlow<DalraTo?>

    val dalraTo: DalraTo?

    val lastFetchedLocation: Coordinates?

    /**
     * The time is a boxed Long, so it may be null; check it before comparing ages.
     */
    val lastFetchedTime: Long?

    fun cleanUp()
}
