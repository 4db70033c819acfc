@file:JvmName("DestinationIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Destination flag. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.destination: ImageVector
    get() = Icons.Filled.Flag
