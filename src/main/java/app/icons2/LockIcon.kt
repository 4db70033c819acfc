@file:JvmName("LockIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Padlock. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.lock: ImageVector
    get() = Icons.Filled.Lock
