/*
 * Logs an NPS rating event built from the injected task's result, the ride's raw id and the given
 * rating.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import analytics.nps.npsRateEvent
import analytics4.log
import task.IntTask
import taxi.tap30.passenger.domain.entity.RideId

@StabilityInferred(parameters = 0)
class NpsRateEventLogger(
    private val getUserIdUseCase: IntTask,
) {

    fun execute(rideId: RideId, rating: Int) {
        log(npsRateEvent(getUserIdUseCase.execute(), rideId.id, rating))
    }
}
