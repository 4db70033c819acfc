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
import designsystem.GalrotixNotice
import designsystem.GalrotixNoticeActionList
import designsystem.GalrotixNoticeIcon
import designsystem.MessageSeverity
import designsystem.components.Priority
import taxi.tap30.passenger.feature.splash.R

@Composable
internal fun RowScope.SwipeNoticeContent(onDismiss: () -> Unit) {
    GalrotixNotice(
        severity = MessageSeverity.Warning,
        priority = Priority.High,
        actions = GalrotixNoticeActionList.Action(
            title = stringResource(R.string.vpn_warning),
            icon = GalrotixNoticeIcon.PainterIcon(rememberVectorPainter(AppTheme.icons.filled.circledInfo)),
            onClicked = onDismiss,
        )
    )
}
