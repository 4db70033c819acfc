/*
 * Draws one horizontal bar of preview actions: a primary routes button, an optional trip button,
 * an optional call button and a share button that is always shown. The public composable takes two
 * visibility flags and a loading flag, and passes each click lambda to exactly one button. The
 * private helpers wrap CalbevanButton with a fixed type, size and content; only the routes button
 * changes state. Showing or hiding a button fades over 200 ms, and width changes animate over the
 * same time.
 */
package app.settings.row

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
public fun NewPreviewActionsContent(
    showPoiCall: Boolean,
    showTripWithSollafen: Boolean,
    isRoutesLoading: Boolean,
    modifier: Modifier = Modifier,
    showPreviewClicked: () -> Unit,
    onTripWithSollafenClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onShareClicked: () -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = CalbevanTheme.paddings.p16,
                top = CalbevanTheme.paddings.p12,
                end = CalbevanTheme.paddings.p16,
                bottom = CalbevanTheme.paddings.p16,
            ),
    ) {
        // A single gap value is used as start padding on every button after the first, so no
        // button needs to know which of its neighbours are visible.
        val spaceBetweenWidth = CalbevanTheme.paddings.p8

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The routes button is always first, so it is the one button that never carries the
            // leading gap.
            NewPreviewRoutesButton(
                isLoading = isRoutesLoading,
                modifier = Modifier
                    .then(
                        if (showTripWithSollafen) {
                            Modifier.widthIn(min = 100.dp)
                        } else {
                            Modifier.weight(1f)
                        },
                    )
                    .animateContentSize(tween(200)),
                onClick = showPreviewClicked,
            )
            // The gap sits inside the animated content, so a hidden trip button leaves no empty
            // space before the next button.
            AnimatedVisibility(
                visible = showTripWithSollafen,
                modifier = Modifier.weight(1f),
                enter = fadeIn(tween(200)),
                exit = fadeOut(tween(200)),
            ) {
                CalbevanButton(
                    type = ButtonType.Ghost,
                    size = SizeLevel.Medium,
                    buttonContent = ButtonIconStyle.PillIconStyle(
                        title = stringResource(BellazaStrings.bellaza_trip_with_sollafen),
                    ),
                    modifier = Modifier
                        .padding(start = spaceBetweenWidth)
                        .fillMaxWidth()
                        .animateContentSize(tween(200)),
                    onClick = onTripWithSollafenClicked,
                )
            }

            // This button has no weight, so it only takes its own width and leaves the flexible
            // space to the weighted button.
            AnimatedVisibility(
                visible = showPoiCall,
                enter = fadeIn(tween(200)),
                exit = fadeOut(tween(200)),
            ) {
                PoiCallButton(
                    modifier = Modifier.padding(start = spaceBetweenWidth),
                    onClick = onCallClicked,
                )
            }

            // Share is outside any AnimatedVisibility, so it always stays at the end of the row.
            NewPreviewShareButton(
                modifier = Modifier.padding(start = spaceBetweenWidth),
                onClick = onShareClicked,
            )
        }
    }
}

@Composable
private fun NewPreviewRoutesButton(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    CalbevanButton(
        type = ButtonType.Primary,
        size = SizeLevel.Medium,
        buttonContent = ButtonIconStyle.PillIconStyle(
            iconContent = ButtonContent.LeadingIconContent(BellazaIcons.ic_bellaza_diamond_arrow_turn_right_fill),
            title = stringResource(BellazaStrings.bellaza_routes),
        ),
        modifier = modifier,
        onClick = onClick,
        state = if (isLoading) {
            ButtonState.LoadingState
        } else {
            ButtonState.EnabledState
        },
    )
}

@Composable
private fun NewPreviewShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Share and call use the same icon-only ghost style and differ only in their icon.
    CalbevanButton(
        type = ButtonType.Ghost,
        size = SizeLevel.Medium,
        buttonContent = ButtonIconStyle.CircleIconStyle(icon = BellazaIcons.ic_bellaza_share),
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
private fun PoiCallButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    CalbevanButton(
        type = ButtonType.Ghost,
        size = SizeLevel.Medium,
        buttonContent = ButtonIconStyle.CircleIconStyle(icon = BellazaIcons.ic_bellaza_call_left),
        modifier = modifier,
        onClick = onClick,
    )
}
