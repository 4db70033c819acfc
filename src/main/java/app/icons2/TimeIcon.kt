@file:JvmName("TimeIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Clock face. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.time: ImageVector
    get() = Icons.Filled.Schedule
