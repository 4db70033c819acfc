/*
 * Converts a domain contract notice into a low-priority notice component. The notice type selects
 * the visual state, and the description is wrapped as an annotated string with no added styling.
 * The dismiss control and the single action button appear only when the notice data allows them.
 */
package app.directdebit.ui

import taxi.tap30.passenger.domain.entity.DirectDebitContractNotice as DirectDebitNotice
import designsystem.components.Action as Action2
import designsystem.components.ActionBarItem
import designsystem.components.CaptionActions
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import app.designsystem.extension.AnnotatedStringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun DirectDebitContractNotice(
    notice: DirectDebitNotice,
    loading: Boolean,
    onDismissClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    GalrotixNotice(
        state = when (notice.type) {
            // Each domain type maps one-to-one to the notice state of the same name.
            DirectDebitNotice.Type.Success -> NoticeState.Success
            DirectDebitNotice.Type.Warning -> NoticeState.Warning
            DirectDebitNotice.Type.Error -> NoticeState.Error
            DirectDebitNotice.Type.Info -> NoticeState.Info
        },
        priority = Priority.Low,
        content = ActionBarItem.ExtendedActionBarItem(
            title = notice.title,
            description = AnnotatedStringResource.FromAnnotatedString(
                buildAnnotatedString {
                    // The description is appended as plain text, so it carries no spans or links.
                    append(notice.description)
                }
            ),
            icon = LeadingIcon.Default,
            dismissAction = if (notice.dismissible) onDismissClick else null,
            button = if (notice.button?.label != null) {
                // A button is shown only when the notice has a button with a non-null label. The
                // loading flag affects only this button, and onClick is wired to the button rather
                // than to the whole notice.
                CaptionActions.SingleAction(
                    Action2(
                        title = notice.button.label,
                        onClick = onClick,
                        loading = loading
                    )
                )
            } else CaptionActions.NoAction
        ),
        modifier = modifier
    )
}
