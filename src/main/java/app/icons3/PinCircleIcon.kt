@file:JvmName("PinCircleIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PinDrop
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Pin above the dropped point. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.pinCircle: ImageVector
    get() = Icons.Outlined.PinDrop
