/*
 * Watches the current ride and keeps one stored question per on-board status. Null rides and
 * repeats of the same status are dropped. Only on-board statuses reach the store check. The
 * returned flow is cold, so nothing is fetched or stored until a caller collects it.
 */
package app.question

import app.ride.ui3.RideQuestion
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase

class FetchAndStoreQuestionUseCase internal constructor(
    private val rideQuestionRepository: RideQuestionRepository,
    private val rideQuestionDataStore: RideQuestionStore,
    private val rideUseCase: GetRideUseCase
) {

    suspend fun execute() = rideUseCase
        .getRide()
        .filterNotNull()
        .distinctUntilChangedBy { it.status }
        .filter { it.status.isOnBoard() }
        .map { ride ->
            val current = rideQuestionDataStore.getCurrentQuestion(rideId = ride.id)
            // With no stored question, current?.rideStatus is null, which never equals a ride's
            // status, so the first on-board status of a ride always fetches. A status that matches
            // the stored one reuses it.
            if (current?.rideStatus != ride.status) {
                val remoteQuestion = rideQuestionRepository.getRideQuestion(rideId = ride.id)
                rideQuestionDataStore.setCurrentQuestion(
                    RideQuestion(
                        rideId = ride.id,
                        rideStatus = ride.status,
                        questionDto = remoteQuestion
                    )
                )
            }
        }
}
