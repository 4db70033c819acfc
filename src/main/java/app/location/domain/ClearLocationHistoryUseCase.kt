/*
 * Clears the stored location history by delegating to the recorder's clear call.
 */
package app.location.domain

import app.location8.LocationSnapshotRecorder

class ClearLocationHistoryUseCase(
    private val locationHistoryRepository: LocationSnapshotRecorder
) {
    fun execute() {
        locationHistoryRepository.clear()
    }
}
