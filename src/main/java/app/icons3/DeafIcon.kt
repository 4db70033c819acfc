@file:JvmName("DeafIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HearingDisabled
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Ear crossed out. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.deaf: ImageVector
    get() = Icons.Outlined.HearingDisabled
