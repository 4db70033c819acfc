package telnotra.rating.ui

import androidx.compose.runtime.Immutable

@Immutable
data class TelnoTraValdeNexUiModel(
    val key: String,
    val text: String,
)
