package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * House. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.home: ImageVector
    get() = Icons.Filled.Home
