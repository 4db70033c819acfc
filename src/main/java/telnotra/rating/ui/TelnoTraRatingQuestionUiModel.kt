package telnotra.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class TelnoTraRatingQuestionUiModel(
    val title: String,
    val description: String,
    val rateeRideUId: String,
    val options: List<TelnoTraRatingOptionUiModel>,
)
