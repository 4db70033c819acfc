/*
 * Builds the bottom sheet that asks the user to turn on senior mode, plus a row composable that
 * pairs an icon badge with a label. The sheet shows an illustration, a start-aligned title and two
 * stacked pill buttons, and leaves its content slot empty. The caller owns isLoading and passes it
 * back in on each recomposition. While isLoading is true, the activate button shows its loading
 * state, the not-now button is disabled and outside dismissal is ignored, so onDismiss only
 * reaches the caller when nothing is in flight.
 */
package menu.oneprofile.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.menu.R

@Composable
internal fun OneProfileSeniorModeActivationModal(
    onActivate: () -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean = false,
) {
    // Start alignment is the first positional argument of the paragraph config, the title string
    // is the second, and the third is passed as null.
    val layout = TextAlignment.StartTextAlignment
    // All text comes from the paragraph config and all actions from the vertical two-action bar,
    // whose first positional flag is false.
    GalrotixModalBottomSheet(
        image =
            GalrotixModalImage.Illustration(
                modalImage =
                    IllustrationModalImage.Resource(
                        painter = painterResource(R.drawable.img_senior_mode_confirmation),
                    ),
            ),
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout,
                stringResource(R.string.menu_senior_mode_modal_title),
                null,
            ),
        content = {},
        actionBar =
            ActionBarConfig.TwoActionVertical(
                false,
                firstAction = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(R.string.menu_senior_mode_activate)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onActivate,
                        state =
                            if (isLoading) {
                                // With the default isLoading of false, the primary button starts
                                // in the enabled state; it switches to loading only once the
                                // caller raises the flag.
                                ButtonState.Loading
                            } else {
                                ButtonState.Enabled
                            },
                    )
                },
                secondAction = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(R.string.menu_senior_mode_not_now)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDismiss,
                        state =
                            if (isLoading) {
                                // Disabling the ghost button during loading works together with
                                // the guarded onDismiss below, so neither the button nor a tap
                                // outside can close the sheet mid-activation.
                                ButtonState.Disabled
                            } else {
                                ButtonState.Enabled
                            },
                    )
                },
            ),
        // The sheet cannot be dismissed while activation is in progress.
        onDismiss = { if (!isLoading) onDismiss() },
    )
}

/**
 * Lays out one feature line: a 32dp circular badge holding a 20dp icon, then a label that takes
 * the remaining width. The row is at least 72dp tall but can grow, because the label has no
 * maxLines and may wrap.
 */
@Composable
internal fun SeniorModeFeatureRow(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
) {
    // The 16dp horizontal padding insets the row from the screen edges, and spacedBy puts a 16dp
    // gap between the badge and the text.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 72.dp)
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background, so the secondary surface color fills a circle rather than
        // a square.
        Box(
            modifier =
                Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(GalrotixTheme.colors.surface.secondary),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the icon as decorative, because the label next to it
            // carries the meaning.
            Image(
                painter = painterResource(iconRes),
                modifier = Modifier.size(20.dp),
                contentDescription = null,
            )
        }

        // weight(1f) gives the text all width left after the badge and the gap, so a long title
        // wraps instead of widening the row.
        Text(
            text = stringResource(titleRes),
            style = GalrotixTheme.typography.body.small,
            color = GalrotixTheme.colors.content.primary,
            modifier = Modifier.weight(1f),
        )
    }
}
