/*
 * Holds the progress line as an immutable segment list plus current progress, defaulting to an
 * empty list and 0f.
 */
package app.bottombar

import kotlinx.collections.immutable.ImmutableList as c_2
import kotlinx.collections.immutable.persistentListOf

data class ProgressLineUiState(
    val segments: c_2<ProgressLineSegmentUiState> = persistentListOf(),
    val currentProgress: Float = 0f
)
