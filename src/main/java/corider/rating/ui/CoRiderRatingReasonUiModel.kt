/*
 * Immutable UI model pairing a rating reason's key with its text.
 */
package corider.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class CoRiderRatingReasonUiModel(
    val key: String,
    val text: String,
)
