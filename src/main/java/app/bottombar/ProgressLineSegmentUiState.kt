/*
 * Holds one progress-line segment: its congestion type and a percentage.
 */
package app.bottombar

data class ProgressLineSegmentUiState(
    val type: CongestionType,
    val percentage: Float
)
