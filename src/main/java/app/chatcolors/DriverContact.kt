/*
 * Lays out a single row with a circular call button followed by a rounded chat pill that holds a
 * message icon, a label and an optional badge. The call button takes its icon, accessibility text
 * and loading state from CallMode. The enabled flag picks the chat colour set and gates the chat
 * click. The two callbacks are passed straight to their controls.
 */
package app.chatcolors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.designsystem.extension.resetSemantics
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import designsystem.button.ImageSize as ButtonBodySize
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import taxi.tap30.passenger.compose.designsystem.R

/***
 * Driver Contact
 *
 * Row with a call button and a chat button for contacting the driver.
 *
 * Type: Stateless
 *
 * @param onCallPressed Callback invoked when the call is pressed.
 * @param onChatPressed Callback invoked when the chat is pressed.
 * @param enabled Controls the chat button's enabled state and colors.
 * @param callMode Icon, content description and loading state of the call button.
 * @param modifier A [Modifier] for DriverContact.
 * @param showBadge Shows a red badge next to the chat label.
 *
 */
@Composable
fun DriverContact(
    onCallPressed: () -> Unit,
    onChatPressed: () -> Unit,
    enabled: Boolean,
    callMode: CallMode,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false
) {

    // Both colour sets come from ChatColors; this pick drives the pill background, the icon tint
    // and the label colour.
    val colorMode = if (enabled) ChatColors.Enabled else ChatColors.Disabled

    Row(
        modifier = modifier.padding(
            horizontal = AppTheme2.paddings.padding16,
            vertical = AppTheme2.paddings.padding8
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The call button's state comes only from callMode.isLoading, so enabled does not disable
        // calling; for example, Secure(true) gives Loading and Direct gives Enabled.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ButtonBodySize.Medium,
            content = ButtonContent.Circle(callMode.getIcon()),
            modifier = Modifier,
            backgroundColor = AppTheme2.colors.surface.tertiary,
            onClick = onCallPressed,
            state = if (callMode.isLoading) ButtonState.Loading else ButtonState.Enabled,
            contentDescription = callMode.getContentDescription()
        )

        // Fixed 12dp gap between the call button and the chat pill.
        Spacer(modifier = Modifier.width(12.dp))

        // resetSemantics gives the whole pill one button node labelled with the driver_contact
        // string. weight with fill = false lets the pill shrink to its content but never grow past
        // the space left after the call button. Clipping before background and clickable rounds
        // both the fill and the touch ripple, and because clickable comes before padding, the
        // padded area is part of the touch target.
        Row(
            modifier = Modifier
                .resetSemantics(
                    contentDescription = stringResource(id = R.string.driver_contact),
                    role = Role.Button
                )
                .weight(1f, fill = false)
                .clip(AppTheme2.shapes.round26)
                .background(colorMode.backgroundColor())
                .clickable(
                    enabled = enabled,
                    onClick = onChatPressed
                )
                .padding(
                    horizontal = AppTheme2.paddings.padding16,
                    vertical = AppTheme2.paddings.padding8
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The description is null because the pill's own semantics already announce it.
            Icon(
                painter = rememberVectorPainter(image = AppTheme2.icons.filled.message),
                contentDescription = null,
                tint = colorMode.iconTint()
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Fills the remaining pill width so SpaceBetween pushes the badge to the far end, away
            // from the label.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The label's weight with fill = false lets a long label shrink and leave room for
                // the badge. A specified color argument on Text takes precedence over the color
                // set in the copied style.
                Text(
                    text = stringResource(id = R.string.driver_contact),
                    modifier = Modifier.weight(1f, fill = false),
                    color = colorMode.textColor(),
                    style = AppTheme2.typography.body.small.copy(
                        color = AppTheme2.colors.content.secondary
                    )
                )

                // The badge is empty and red, and when showBadge is false nothing is composed in
                // its place.
                if (showBadge) {

                    GalrotixBadge(
                        badgeContent = BadgeContent(
                            type = BadgeType.EmptyBadgeType,
                            color = BadgeColor.Red,
                        )
                    )
                }
            }
        }
    }
}
