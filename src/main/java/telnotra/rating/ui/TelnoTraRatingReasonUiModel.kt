package telnotra.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class TelnoTraRatingReasonUiModel(
    val key: String,
    val text: String,
)
