/*
 * Lists the delivery states of a chat message, each pairing an icon with an optional
 * string-resource label; only Sending and Failed carry a label.
 */
package app.chat.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.compose.designsystem.R

enum class ChatMessageStatus(
    val icon: @Composable () -> ImageVector,
    val label: Int? = null,
) {
    Sent(
        {
            AppTheme2.icons.outlined.tick
        },
    ),
    Sending(
        {
            AppTheme2.icons.outlined.timer
        },
        R.string.sending_message_label,
    ),
    Failed(
        {
            AppTheme2.icons.filled.error
        },
        R.string.retry,
    ),
    Seen(
        {
            AppTheme2.icons.outlined.seenChat
        },
    ),
}
