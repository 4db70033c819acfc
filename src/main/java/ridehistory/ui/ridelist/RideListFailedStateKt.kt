/*
 * Holds no state of its own: the caller passes in the message text and the retry callback, and
 * recomposing with a new message redraws the text.
 */
package ridehistory.ui.ridelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * The ride list's failure body: the error message above a retry button, centred in the space
 * left below the header.
 */
@Composable
internal fun RideListFailedState(
    failedMessage: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so size limits it sets still apply before
    // fillMaxSize takes all the room left, and Center arrangement then centres the pair
    // vertically.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centre alignment keeps a message that wraps to several lines centred, and an empty
        // message still takes up the padding.
        Text(
            text = failedMessage,
            modifier = Modifier.padding(GalrotixTheme.paddings.padding8),
            style = GalrotixTheme.typography.label.medium,
            textAlign = TextAlign.Center,
        )
        // onRetryClick is passed through unchanged, so any retry or state reset happens in the
        // caller.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(R.string.tap30retry_text),
                iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.round),
            ),
            onClick = onRetryClick,
        )
    }
}
