@file:JvmName("ShareIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Three joined dots. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.share: ImageVector
    get() = Icons.Outlined.Share
