@file:JvmName("ArrowRightIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.East
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Right arrow; the Material East arrow keeps pointing right in RTL layouts. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.arrowRight: ImageVector
    get() = Icons.Filled.East
