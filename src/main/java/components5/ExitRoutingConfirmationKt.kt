/*
 * Draws a full-screen confirmation overlay with a bottom sheet holding an icon, a title, a
 * description and two buttons, asking whether to leave routing. A tap anywhere outside the sheet,
 * or on the reject button, calls onBackClicked. The exit button calls onEndTripClicked. The
 * composable keeps no state beyond remembered interaction sources, so the caller decides what each
 * callback does.
 */
package components5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.bellaza.icons.BellazaIcons as Drawables
import app.bellaza.icons.BellazaStrings as Strings
import app.bellaza.icons.BellazaExtraStrings
import app.shapes.CalbevanTheme

@Composable
public fun ExitRoutingConfirmationContent(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onEndTripClicked: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it is paired with indication = null so
    // tapping the backdrop shows no ripple.
    val boxInteractionSource = remember { MutableInteractionSource() }
    // Any tap the sheet doesn't consume lands on this box and dismisses through onBackClicked;
    // BottomCenter pins the sheet to the bottom edge, inset by the p8 padding.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .padding(CalbevanTheme.paddings.p8)
                .clickable(
                    indication = null,
                    interactionSource = boxInteractionSource,
                    onClick = { onBackClicked() },
                ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // A separate source keeps the sheet's press state apart from the outer box's.
        val columnInteractionSource = remember { MutableInteractionSource() }
        // Modifier order matters: clip comes before background so the fill follows the rounded
        // shape, clickable covers the whole sheet, and padding comes last so only the content is
        // inset, not the tappable or painted area.
        Column(
            modifier =
                Modifier
                    .clip(CalbevanTheme.shapes.r16)
                    .background(CalbevanTheme.colors.surface.primary)
                    // Swallows taps on the sheet so they don't reach the outer box.
                    .clickable(
                        indication = null,
                        interactionSource = columnInteractionSource,
                        onClick = {},
                    ).fillMaxWidth()
                    .padding(
                        horizontal = CalbevanTheme.paddings.p16,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the icon's 12dp padding, this puts 24dp above the 48dp icon.
            Spacer(Modifier.size(12.dp))
            val painter = painterResource(Drawables.ic_bellaza_exclamation_fill_with_circle)
            // The padding sits outside the 48dp size, so the icon takes 72dp in all; clip then
            // background draws a circular surface behind it. Unspecified tint keeps the drawable's
            // own colours, and the null description leaves the meaning to the title.
            Icon(
                modifier =
                    Modifier
                        .padding(CalbevanTheme.paddings.p12)
                        .size(48.dp)
                        .clip(CalbevanTheme.shapes.pill)
                        .background(
                            color = CalbevanTheme.colors.surface.primary,
                        ),
                painter = painter,
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // Adds to the icon's bottom 12dp padding for a 16dp gap before the title.
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(BellazaExtraStrings.bellaza_exit_routing_title),
                color = CalbevanTheme.colors.content.primary,
                modifier =
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally),
                style = CalbevanTheme.typography.headline.small,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.size(6.dp))
            // The extra p16 padding stacks on the column's p16 inset, so the description wraps
            // narrower than the title.
            Text(
                text = stringResource(BellazaExtraStrings.bellaza_exit_routing_description),
                color = CalbevanTheme.colors.content.primary,
                modifier =
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(horizontal = CalbevanTheme.paddings.p16),
                style = CalbevanTheme.typography.body.medium,
                textAlign = TextAlign.Center,
            )
            // Fixed 32dp gap between the text block and the buttons.
            Spacer(Modifier.size(32.dp))
            // Both buttons use weight 1F, so they split equally the width left after the fixed
            // 16dp spacer between them.
            Row(
                modifier =
                    Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The reject button calls the same callback as tapping outside the sheet, so both
                // ways of dismissing behave the same.
                CalbevanButton(
                    type = ButtonType.Ghost,
                    size = SizeLevel.Large,
                    buttonContent =
                        ButtonIconStyle.PillIconStyle(
                            title = (stringResource(BellazaExtraStrings.bellaza_reject)),
                        ),
                    modifier =
                        Modifier
                            .weight(1F),
                    state = ButtonState.EnabledState,
                    onClick = { onBackClicked() },
                )
                Spacer(Modifier.size(16.dp))
                // This destructive button is the only place onEndTripClicked is used; the callback
                // is passed as is, not wrapped in a lambda.
                CalbevanButton(
                    type = ButtonType.Destructive,
                    size = SizeLevel.Large,
                    buttonContent =
                        ButtonIconStyle.PillIconStyle(
                            title = (stringResource(BellazaExtraStrings.bellaza_exit)),
                        ),
                    modifier =
                        Modifier
                            .weight(1F),
                    state = ButtonState.EnabledState,
                    onClick = onEndTripClicked,
                )
            }
            // Bottom margin so the buttons don't touch the sheet's rounded lower edge.
            Spacer(Modifier.size(16.dp))
        }
    }
}
