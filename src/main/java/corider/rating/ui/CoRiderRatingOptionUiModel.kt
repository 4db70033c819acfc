/*
 * One selectable rating; the card matches it to the chosen rating by rateKey.
 */
package corider.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class CoRiderRatingOptionUiModel(
    val rateKey: Int,
    val title: String,
    val reasons: List<CoRiderRatingReasonUiModel>,
)
