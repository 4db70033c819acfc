@file:JvmName("OptionsIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Three vertical dots. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.options: ImageVector
    get() = Icons.Outlined.MoreVert
