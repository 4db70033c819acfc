@file:JvmName("Loyalty2Icon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Loyalty
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Loyalty tag with a heart. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.loyalty2: ImageVector
    get() = Icons.Filled.Loyalty
