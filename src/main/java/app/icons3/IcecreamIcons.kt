@file:JvmName("IcecreamIcons")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Icecream
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Ice-cream cone. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.icecream: ImageVector
    get() = Icons.Outlined.Icecream
