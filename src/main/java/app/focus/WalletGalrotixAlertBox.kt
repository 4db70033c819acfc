package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.components.ActionBarItem.CompactActionBarItem
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority

/** The kinds of notice the wallet sheets show. */
enum class AlertState {
    Info,
}

/**
 * One-line wallet notice with the default leading icon and no dismiss action, coloured by state.
 */
@Composable
fun WalletGalrotixAlertBox(
    state: AlertState,
    body: String,
    modifier: Modifier = Modifier,
) {
    GalrotixNotice(
        state = when (state) {
            AlertState.Info -> NoticeState.Info
        },
        priority = Priority.Low,
        content = CompactActionBarItem(
            title = body,
            icon = LeadingIcon.Default,
        ),
        modifier = modifier,
    )
}
