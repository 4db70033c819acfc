/*
 * Draws a low-priority info notice with the SMS warning title, a default leading icon and the SMS
 * warning message, with no dismiss action, and passes the caller's modifier straight through.
 */
package app.rideshare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.AnnotatedStringResource
import app.architecture.StringResource
import designsystem.components.ActionBarItem
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import taxi.tap30.passenger.ride.share.R

/**
 * Info notice showing the SMS warning title and message (Kotlin form of SmsFailureInfoCardKt.java).
 */
@Composable
fun SmsFailureInfoCard(modifier: Modifier = Modifier) {
    // The title is resolved here with stringResource, while the description is passed unresolved,
    // as a string resource wrapper.
    GalrotixNotice(
        state = NoticeState.Info,
        priority = Priority.Low,
        content = ActionBarItem.ExtendedActionBarItem(
            title = stringResource(R.string.sms_warning_title),
            icon = LeadingIcon.Default,
            dismissAction = null,
            description = AnnotatedStringResource.FromStringResource(
                StringResource.Resource(R.string.sms_warning_message)
            ),
        ),
        modifier = modifier,
    )
}
