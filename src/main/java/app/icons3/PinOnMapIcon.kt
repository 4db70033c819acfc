@file:JvmName("PinOnMapIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Map
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Folded map. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.pinOnMap: ImageVector
    get() = Icons.Outlined.Map
