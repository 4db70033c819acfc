@file:JvmName("ArrowForwardIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.East
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Forward arrow; the Material East arrow keeps pointing right in RTL layouts. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.arrowForward: ImageVector
    get() = Icons.Outlined.East
