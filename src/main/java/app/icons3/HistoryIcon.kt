@file:JvmName("HistoryIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Clock with a turning-back arrow. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.history: ImageVector
    get() = Icons.Outlined.History
