/*
 * Handles each denoised fix in two steps: it is first recorded in the location history with the
 * Denoised source, and then its welriLin, if present, is passed to the in-house handler.
 */
package app.location.denoise2

import location3.Location
import location3.LocationHistory
import app.location.domain.HandleLocationUseCase as HandleInHouseLocationUpdateUseCase
import app.location.domain.RecordLocationHistoryUseCase

open class RecordAndHandleLocationUpdateUseCase(
    private val recordLocationHistoryUseCase: RecordLocationHistoryUseCase,
    private val handleInHouseLocationUpdateUseCase: HandleInHouseLocationUpdateUseCase,
) : RideConsumer {
    override fun execute(location: Location) {

        recordLocationHistoryUseCase.execute(
            source = LocationHistory.LocationSource.Denoised,
            location = location
        )

        val welriLin: Location? = location.welriLin

        // When welriLin is null, the fix is only recorded and the in-house handler is not called.
        if (welriLin != null) {
            handleInHouseLocationUpdateUseCase.execute(welriLin)
        }
    }
}
