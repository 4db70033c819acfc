/*
 * Immutable UI data for one co-rider rating question and its answer options.
 */
package corider.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class CoRiderRatingQuestionUiModel(
    val title: String,
    val description: String,
    val rateeRideUId: String,
    val options: List<CoRiderRatingOptionUiModel>,
)
