/*
 * Draws the status line under a passenger chat message: a leading gap, then an icon and an
 * optional label for the delivery state, then the sent time. The icon and label sit in an inner
 * row so that, for a failed message, the clip and the click handler cover only that pair, and
 * tapping it calls onRetryClick. The time stays outside that tap area. Icon and label colors come
 * from the passed ChatMessageColors, except that a failed state tints the icon with the theme's
 * negative color.
 */
package app.chat.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun PassengerChatMessageStatus(
    state: ChatMessageStatus,
    formattedTime: String,
    colors: ChatMessageColors,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only a failed message's status area can be tapped, to retry it
    val stateModifier = if (state == ChatMessageStatus.Failed) {
        // Applying clip before clickable keeps the pressed ripple inside the rounded shape rather
        // than a plain rectangle.
        Modifier
            .clip(GalrotixTheme.shapes.round8)
            .clickable(onClick = onRetryClick)
    } else {
        Modifier
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))

        Row(
            modifier = stateModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no accessibility description of its own, so nothing is announced for it
            // by itself.
            Icon(
                imageVector = state.icon(),
                contentDescription = null,
                modifier = Modifier
                    .padding(GalrotixTheme.paddings.padding4)
                    .size(18.dp),
                tint = when (state) {
                    ChatMessageStatus.Failed -> GalrotixTheme.colors.content.negative
                    else -> colors.statusTextColor()
                }
            )

            val label = state.label
            // A state with a null label shows only the icon, so the time follows right after the
            // icon's padding with no label gap.
            if (label != null) {
                Text(
                    modifier = Modifier
                        .padding(
                            top = GalrotixTheme.paddings.padding4,
                            end = GalrotixTheme.paddings.padding8,
                            bottom = GalrotixTheme.paddings.padding4
                        ),
                    text = stringResource(label),
                    style = GalrotixTheme.typography.body.xSmall,
                    color = colors.statusTextColor()
                )
            }
        }

        // The time always uses the theme's tertiary color, whatever the state and the passed
        // colors are.
        Text(
            modifier = Modifier
                .padding(
                    top = GalrotixTheme.paddings.padding4,
                    end = GalrotixTheme.paddings.padding16,
                    bottom = GalrotixTheme.paddings.padding4
                ),
            text = formattedTime,
            style = GalrotixTheme.typography.body.xSmall,
            color = GalrotixTheme.colors.content.tertiary
        )
    }
}
