@file:JvmName("ShoppingIcons")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Shopping bag. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.shopping: ImageVector
    get() = Icons.Outlined.ShoppingBag
