@file:JvmName("CopyIcons")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Two stacked sheets. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.copy: ImageVector
    get() = Icons.Outlined.ContentCopy
