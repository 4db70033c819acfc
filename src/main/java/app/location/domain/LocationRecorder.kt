/*
 * Handles each incoming location by first recording it to history under this instance's fixed
 * source, then passing it to the updater.
 */
package app.location.domain

import location3.Location
import location3.LocationHistory

class LocationRecorder(
    private val source: LocationHistory.LocationSource,
    private val recordLocationHistoryUseCase: RecordLocationHistoryUseCase,
    private val updateLocationUseCase: LocationUpdater
) : HandleLocationUseCase {

    override fun execute(location: Location) {
        recordLocationHistoryUseCase.execute(source, location)
        updateLocationUseCase.execute(location)
    }
}
