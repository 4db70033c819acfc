package telnotra.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class TelnoTraRatingOptionUiModel(
    val rateKey: Int,
    val title: String,
    val reasons: List<TelnoTraRatingReasonUiModel>,
)
