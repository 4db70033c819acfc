package app.bottombar

import app.collections.c_2
import app.collections.persistentListOf

/**
 * Defaults give an empty line at zero progress, so no arguments are required.
 */
data class ProgressLineUiState(
    val segments: c_2<ProgressLineSegmentUiState> = persistentListOf(),
    val currentProgress: Float = 0f
)
