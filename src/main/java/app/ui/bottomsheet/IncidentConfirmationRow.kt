/*
 * Shows a row of two elevated, medium-sized pill buttons: confirm with a thumb-up icon and reject
 * with a thumb-down icon, separated by a theme padding. The row keeps no state. Each click calls
 * the matching callback supplied by the caller, and the modifier is applied only to the row.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonContent
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun IncidentConfirmationRow(
    modifier: Modifier = Modifier,
    onConfirmClicked: () -> Unit,
    onRejectClicked: () -> Unit,
) {
    // Arrangement.End pushes both buttons to the trailing edge when the row is wider than its
    // content, and Top alignment keeps them flush at the top if their heights differ.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons are always in the enabled state and do not disable themselves after a
        // click, so the callbacks may run more than once.
        CalbevanButton(
            type = ButtonType.Elevated,
            size = SizeLevel.Medium,
            state = ButtonState.EnabledState,
            buttonContent = ButtonIconStyle.PillIconStyle(
                title = stringResource(BellazaStrings.bellaza_crowdsourcing_confirm),
                iconContent = ButtonContent.LeadingIconContent(
                    icon = BellazaIcons.ic_bellaza_thumb_up_fill,
                ),
                Color.Unspecified,
            ),
            onClick = onConfirmClicked,
        )
        // Modifier.size applies the p12 padding to both width and height, and inside a Row the
        // width is what separates the two buttons.
        Spacer(Modifier.size(CalbevanTheme.paddings.p12))
        // This button matches the confirm button except for its title, icon and callback, so any
        // styling change has to be made in both places.
        CalbevanButton(
            type = ButtonType.Elevated,
            size = SizeLevel.Medium,
            state = ButtonState.EnabledState,
            buttonContent = ButtonIconStyle.PillIconStyle(
                title = stringResource(BellazaStrings.bellaza_crowdsourcing_reject),
                iconContent = ButtonContent.LeadingIconContent(
                    icon = BellazaIcons.ic_bellaza_thumb_down_fill,
                ),
                Color.Unspecified,
            ),
            onClick = onRejectClicked,
        )
    }
}
