package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Notification bell. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.notif: ImageVector
    get() = Icons.Filled.Notifications
