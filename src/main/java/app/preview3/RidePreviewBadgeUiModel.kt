package app.preview3

import androidx.compose.runtime.Stable
import app.ui.badge.StatusTone

/**
 * Equality covers style and text, so changing either one makes the badge unequal.
 */
@Stable
data class RidePreviewBadgeUiModel(
    val style: StatusTone,
    val text: String,
)
