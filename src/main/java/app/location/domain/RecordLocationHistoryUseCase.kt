/*
 * Records one location in history, tagged with the source it came from, by passing both straight
 * to the recorder.
 */
package app.location.domain

import app.location8.LocationSnapshotRecorder
import location3.Location
import location3.LocationHistory

class RecordLocationHistoryUseCase(
    private val locationHistoryRepository: LocationSnapshotRecorder
) {
    fun execute(source: LocationHistory.LocationSource, location: Location) {
        locationHistoryRepository.record(source, location)
    }
}
