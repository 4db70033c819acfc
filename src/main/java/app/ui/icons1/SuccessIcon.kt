@file:JvmName("SuccessIcon")

package app.ui.icons1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.TypographyStability

/**
 * Tick inside a filled circle. The receiver is never read; the Material icon is built once and cached by the library.
 */
val TypographyStability.success: ImageVector
    get() = Icons.Filled.CheckCircle
