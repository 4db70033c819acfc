/*
 * Renders an inbox error view: the given message above a primary pill-shaped retry button, stacked
 * from the top and centred horizontally, with button clicks passed straight to the caller's
 * onRetry callback.
 */
package inbox.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import taxi.tap30.passenger.feature.inbox.R

/**
 * The caller's modifier applies only to the outer Column, so any size or placement set from
 * outside moves the message and button together.
 */
@Composable
internal fun InboxFailedState(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Start aligns lines within the text's own width, while the Column centres the
        // text block, so a short message sits centred but a wrapped message keeps its lines
        // start-aligned.
        Text(
            text = message,
            modifier = Modifier.padding(GalrotixTheme.paddings.padding8),
            style = GalrotixTheme.typography.label.medium,
            textAlign = TextAlign.Start,
        )
        // The title is read from string resources during composition, so it follows the current
        // locale, and onRetry is handed to the button unchanged.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(R.string.tap30retry_text),
                iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.round),
            ),
            onClick = onRetry,
        )
    }
}
