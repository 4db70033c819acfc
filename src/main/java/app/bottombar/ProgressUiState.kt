/*
 * Bundles the progress line with remaining duration, arrival estimate and distance; those three
 * default to null and the line to empty.
 */
package app.bottombar

import app.tracking.DistanceUiState

data class ProgressUiState(
    val progressLineUiState: ProgressLineUiState = ProgressLineUiState(),
    val remainingDuration: DurationUiState? = null,
    val estimatedTimeToArrival: EstimatedTimeToArrivalUiState? = null,
    val remainingDistance: DistanceUiState? = null
)
