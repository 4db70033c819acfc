@file:JvmName("InfoCircleIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Letter i inside a circle. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.circledInfo: ImageVector
    get() = Icons.Outlined.Info
