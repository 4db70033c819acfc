@file:JvmName("PendingChatIcons")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MarkUnreadChatAlt
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Speech bubble with an unread dot. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.pendingChat: ImageVector
    get() = Icons.Outlined.MarkUnreadChatAlt
