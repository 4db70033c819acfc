@file:JvmName("DeleteIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Bin. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.delete: ImageVector
    get() = Icons.Outlined.Delete
