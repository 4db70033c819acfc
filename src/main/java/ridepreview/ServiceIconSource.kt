package ridepreview

import kotlinx.coroutines.flow.Flow

/** Icon URL of the ride service on screen, as a stream. */
interface ServiceIconSource {
    fun execute(): Flow<String>
}
