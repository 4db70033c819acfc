package app.ride8

import app.datetime.format.syncServerTimeWithDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Timer that should be observed for showing the free waiting timer to the user.
 */
class DriverArrivedTimer(
    private val timerUseCase: TimerUseCase,
    private val cacheRideIdForDriverArrivedUseCase: DriverArrivedRideIdCache
) {

    // Remaining part of the 10-minute window, counted from the synced time to reach.
    private fun calculateRemainingTime(timeToReach: TimeEpoch) =
        600000L -
            (TimeEpoch.now().value - syncServerTimeWithDevice(timeToReach).value)

    private fun cacheRideId(rideId: RideId) {

        // Only if the caching hasn't happened yet or it has happened but we are repeating the cache for a different
        // ride id, cache the ride id.
        val cached = cacheRideIdForDriverArrivedUseCase.getRideId()
        if (cached == null || cached != rideId) {
            cacheRideIdForDriverArrivedUseCase.setRideId(rideId)
        }
    }

    fun execute(timeToReach: TimeEpoch, rideId: RideId) {

        // Example: if the synced arrival was 4 minutes ago, 600000 - 240000 = 360000 ms remain. A
        // future arrival yields more than 600000.
        val remainingTime = calculateRemainingTime(timeToReach)

        // Only start the timer if needed, i.e. the remaining time is not more than the initial value.
        if (remainingTime <= 600000L) {
            // Cache before scheduling so the timer flow reads this ride's id when it emits. A
            // negative remaining time, past the window, still reaches here.
            cacheRideId(rideId)
            timerUseCase.scheduleTimer(remainingTime)
        }
    }

    fun timer(): Flow<RideId?> {
        // Emitted values are dropped. Each tick yields whatever id is cached at that moment, which
        // may be null.
        return timerUseCase.execute()
            .map {
                // Get the cached ride id from the storage.
                cacheRideIdForDriverArrivedUseCase.getRideId()
            }
    }
}
