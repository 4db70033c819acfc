/*
 * Returns the location history as whatever snapshot the recorder currently hands back.
 */
package app.location.domain

import app.location8.LocationSnapshotRecorder
import location3.LocationHistory

class LocationSnapshotProvider(
    private val locationHistoryRepository: LocationSnapshotRecorder
) {
    fun execute(): LocationHistory = locationHistoryRepository.getSnapshot()
}
