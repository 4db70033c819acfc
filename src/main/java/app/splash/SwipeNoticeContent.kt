/*
 * Renders the warning as a high-priority warning notice with a single action that shows the VPN
 * warning text and a filled info icon. Tapping the action calls the same dismiss callback that a
 * swipe triggers. The RowScope receiver means this can only be called inside row-scoped content,
 * which the dismissContent slot provides.
 */
package app.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme as AppTheme
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.ActionBarItem.CompactActionBarItem
import designsystem.components.NoticeState
import designsystem.components.Priority
import taxi.tap30.passenger.feature.splash.R

@Composable
internal fun RowScope.SwipeNoticeContent(onDismiss: () -> Unit) {
    GalrotixNotice(
        state = NoticeState.Warning,
        priority = Priority.High,
        content = CompactActionBarItem(
            title = stringResource(R.string.vpn_warning),
            icon = LeadingIcon.Custom(rememberVectorPainter(AppTheme.icons.filled.circledInfo)),
            dismissAction = onDismiss,
        )
    )
}
