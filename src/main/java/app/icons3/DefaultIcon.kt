@file:JvmName("DefaultIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Plain circle, the fallback mark. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.`default`: ImageVector
    get() = Icons.Outlined.Circle
