@file:JvmName("ErrorIcon")

package app.ui.icons1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.TypographyStability

/**
 * Exclamation mark inside a filled circle. The receiver is never read; the Material icon is built once and cached by the library.
 */
val TypographyStability.error: ImageVector
    get() = Icons.Filled.Error
