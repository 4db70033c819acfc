@file:JvmName("CircledProfileIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Person inside a circle. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.circledProfile: ImageVector
    get() = Icons.Outlined.AccountCircle
