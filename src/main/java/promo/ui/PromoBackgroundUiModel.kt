/*
 * Holds a marker style and an optional color for a promo background.
 */
package promo.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PromoBackgroundUiModel(
    val color: Color?,
    val type: MarkerStyle,
)
