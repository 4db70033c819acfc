/*
 * Renders one low-priority success notice whose compact action-bar content shows the given title
 * with the default leading icon, followed by a fixed gap underneath.
 */
package discount.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme
import designsystem.components.ActionBarItem
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority

@Composable
fun CopyNotice(title: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GalrotixNotice(
            state =
                NoticeState.Success,
            priority = Priority.Low,
            content =
                ActionBarItem.CompactActionBarItem(
                    title,
                    icon = LeadingIcon.Default,
                ),
        )
        // The spacer adds padding8 below the notice inside the same column, so content placed
        // after this composable starts already separated from it.
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding8))
    }
}
