package app.ui.topappbar

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The floating navigation button of the top app bar: an icon, an optional title beside it, a red
 * badge when [hasBadge] is set, and the click handler.
 */
data class AppBarNavigationIcon(
    val icon: ImageVector,
    val onClick: () -> Unit,
    val title: String? = null,
    val hasBadge: Boolean = false,
)
