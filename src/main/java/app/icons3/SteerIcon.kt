@file:JvmName("SteerIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Car, for the driving side. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.steer: ImageVector
    get() = Icons.Outlined.DirectionsCar
