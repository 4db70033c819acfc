@file:JvmName("PinIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Location pin. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.pin: ImageVector
    get() = Icons.Outlined.LocationOn
