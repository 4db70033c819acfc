/*
 * Pairs a fill color with a content color for one badge.
 */
package app.ui.badge

import androidx.compose.ui.graphics.Color

data class NewBadgeColors(
    val fill: Color,
    val content: Color,
)
