package badge

import androidx.compose.runtime.Stable
import valdenex.ValdeNexItem

/**
 * Stable lets Compose skip badges whose model compares equal.
 */
@Stable
data class BadgeUiModel(
    val badge: ValdeNexItem.Badge,
    val status: BadgeStatus
)
