/*
 * Builds a confirmation card for cancelling a prebooked ride, pinned to the bottom of a
 * full-screen tap area. Taps outside the card and the dismiss button both pop the navigation
 * backstack through LocalNavigation. Only the dismiss button then reports onGiveUpDismissed. The
 * destructive button just forwards onCancelClick and leaves navigation to the caller. The card
 * swallows its own taps, so they never reach the outer close handler.
 */
package cancelprebook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme

import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import galrotix.modal.GalrotixModalImage

import designsystem.icons.AppIcon

import taxi.tap30.passenger.core.R

/**
 *  Shows a popup asking the user whether they really want to give up the current prebook ride.
 *
 *  Tapping outside the popup pops it from the navigation backstack.
 *
 *  @param onCancelClick Action to take when the user finally decides to give up and cancel the ride.
 *  @param onGiveUpDismissed Action to take when the user changes their mind and doesn't actually
 *                           want to give up this ride. Called after this dialog has been popped
 *                           from the navigation backstack.
 */
@Composable
fun CancelPrebookDialog(
    onCancelClick: () -> Unit,
    onGiveUpDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One navigation handle is read here and shared by the outer tap area and the dismiss button,
    // so both pop the same backstack.
    val navigation = LocalNavigation.current
    // The screen around the card is the tap target. clickable comes before padding, so the 16dp margin also
    // closes the dialog.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable {
                navigation.popBackStack()
            }
            .padding(16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Modifier order matters here: clip comes before background so the fill takes the rounded
        // shape. The empty tap detector sits before the inner padding, so the whole card, padding
        // included, absorbs taps that would otherwise fall through to the outer clickable and
        // close the dialog. The scroll comes last, so long text scrolls inside the padded area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary)
                .pointerInput(Unit) { detectTapGestures { } }
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The modal image is built with the error icon and then invoked to emit it into this
            // column.
            GalrotixModalImage.Default(icon = AppIcon(GalrotixTheme.icons.spot.lowPriority.error)).invoke()
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .testTag("MultipleServicesOptionsModalTitle"),
                text = stringResource(R.string.prebook_cancel_warning_title),
                style = GalrotixTheme.typography.headline.small,
            )
            // Only the description is centered explicitly; the title relies on the column's
            // horizontal centering.
            Text(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("MultipleServicesOptionsModalDescription"),
                text = stringResource(R.string.prebook_cancel_warning_description),
                style = GalrotixTheme.typography.body.medium,
                textAlign = TextAlign.Center,
                color = GalrotixTheme.colors.content.tertiary,
            )
            // SpaceEvenly has little effect here because both buttons take weights that consume
            // all width left after the spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 2f against the cancel button's 1f gives the dismiss button two thirds of
                // the free width, e.g. a 300dp row leaves 284dp after the spacer, split about
                // 189dp to 95dp. Popping runs before the callback, matching the documented
                // contract.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    modifier = Modifier.weight(2f),
                    content = ButtonContent.Pill(title = stringResource(R.string.prebook_cancel_dismiss_button)),
                    size = ImageSize.Large,
                    onClick = {
                        navigation.popBackStack()
                        onGiveUpDismissed()
                    },
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Unlike the dismiss button, this does not pop the backstack, so closing the
                // dialog after cancelling is up to onCancelClick.
                GalrotixButton(
                    type = ButtonType.Destructive,
                    modifier = Modifier.weight(1f),
                    onClick = onCancelClick,
                    content = ButtonContent.Pill(title = stringResource(R.string.prebook_cancel_text)),
                    size = ImageSize.Large,
                    state = ButtonState.Enabled,
                )
            }
        }
    }
}

@Composable
fun CancelPrebookDialogPreview() {
    PassengerPreviewTheme {
        // Both callbacks are no-ops, so in the preview only the outer tap and the dismiss button
        // do anything, by popping navigation.
        CancelPrebookDialog({}, {})
    }
}
