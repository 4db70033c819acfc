package designsystem.icons

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon of the design system: the vector to draw and, when set, the colour to tint it with.
 * Without a tint, components draw it in their current content colour.
 */
@Immutable
class AppIcon(
    val galrotixIconItem: ImageVector,
    val tint: Color? = null,
)
