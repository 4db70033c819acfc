/*
 * Renders support contact details as a centered column of tappable rows, one for email and one for
 * phone. Each row is shown only when its value is present, and each passes its value back to the
 * caller's click handler.
 */
package privacypolicy.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.bellaza.menu.ui.model.SupportInfoUiModel
import row.RowLeadingContent
import textframe.TextFrameContent

/**
 * The caller owns the actions: this composable only reports which email or number was tapped and
 * does not open mail or a dialer itself.
 */
@Composable
fun SupportInfoContent(
    supportInfoUiModel: SupportInfoUiModel,
    modifier: Modifier = Modifier,
    onEmailClicked: (String) -> Unit,
    onPhoneClicked: (String) -> Unit,
) {
    // Both rows share a column centered on both axes, so a single present row sits in the middle;
    // with neither value the column is empty.
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The email fills the argument of a formatted string resource, and the same raw value goes
        // to onEmailClicked.
        supportInfoUiModel.email?.let { email ->
            CalbevanSelectorRow(
                textFrameContent = TextFrameContent.JustDescription(
                    description = stringResource(
                        BellazaStrings.bellaza_email_with_value,
                        email
                    ),
                    color = CalbevanTheme.colors.content.primary
                ),
                onClick = { onEmailClicked(email) },
                leadingContent = RowLeadingContent.Icon.Local(
                    icon = BellazaIcons.ic_bellaza_email_fill,
                    tint = CalbevanTheme.colors.content.primary
                )
            )
        }

        // Mirrors the email row with the phone number, its own string format and the call icon.
        supportInfoUiModel.number?.let { number ->
            CalbevanSelectorRow(
                textFrameContent = TextFrameContent.JustDescription(
                    description = stringResource(
                        BellazaStrings.bellaza_contact_number_with_value,
                        number
                    ),
                    color = CalbevanTheme.colors.content.primary
                ),
                onClick = { onPhoneClicked(number) },
                leadingContent = RowLeadingContent.Icon.Local(
                    icon = BellazaIcons.ic_bellaza_call_left,
                    tint = CalbevanTheme.colors.content.primary
                )
            )
        }
    }
}
