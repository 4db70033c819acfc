@file:JvmName("ArrowUpIcons")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.North
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Up arrow. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.arrowUp: ImageVector
    get() = Icons.Outlined.North
