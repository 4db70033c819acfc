@file:JvmName("MessageInverseIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sms
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Filled speech bubble with the dots cut out. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.messageInverse: ImageVector
    get() = Icons.Filled.Sms
