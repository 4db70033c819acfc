/*
 * Shows a low-priority error-styled notice while the ride's safety status is InProgress, using its
 * status message as the title. A null message becomes an empty title, and any other status renders
 * nothing.
 */
package app.ride.inride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.guide.InRideBottomSheetViewModel
import designsystem.components.ActionBarItem
import designsystem.components.CaptionActions
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import editride.SafetyState

@Composable
fun SafetyNoticeContent(
    state: InRideBottomSheetViewModel.State,
    modifier: Modifier = Modifier,
) {
    // Copying to a local lets the `is` check smart-cast, which gives access to statusMessage.
    val safetyStatus = state.safetyStatus
    if (safetyStatus is SafetyState.InProgress) {
        GalrotixNotice(
            state = NoticeState.Error,
            priority = Priority.Low,
            content = ActionBarItem.ExtendedActionBarItem(
                title = safetyStatus.statusMessage ?: "",
                icon = LeadingIcon.Default,
                null,
                null,
                button = CaptionActions.NoAction,
            ),
            modifier = modifier
        )
    }
}
