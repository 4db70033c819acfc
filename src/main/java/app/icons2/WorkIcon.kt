package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Work
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Briefcase. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.work: ImageVector
    get() = Icons.Filled.Work
