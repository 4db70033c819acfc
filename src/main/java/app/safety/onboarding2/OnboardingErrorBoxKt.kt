/*
 * Shows a full-size, centered error state: an error icon, the caller's message as centered text,
 * and a retry button whose click goes straight to onRetryClick.
 */
package app.safety.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.spot.HaminErrorSpot
import designsystem.spot.SpotLevel
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import sizing.SizeVariant
import taxi.tap30.passenger.safety.R

/**
 * Keeps no state of its own, since the caller supplies the message and decides what retrying does;
 * fillMaxSize is chained after the caller's modifier.
 */
@Composable
internal fun OnboardingErrorBox(
    error: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Spacing between the three items comes from the theme's padding16, not from padding on
        // each item.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme2.paddings.padding16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HaminErrorSpot(
                icon = AppTheme2.icons.filled.error,
                size = SizeVariant.Large,
                level = SpotLevel.Low
            )
            // The error string is shown as given, with no formatting.
            GalrotixParagraph(
                GalrotixParagraphConfig(TextAlignment.CenterTextAlignment, null, error)
            )
            // The label comes from the retry string resource, so it follows the app's locale.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(stringResource(R.string.retry)),
                onClick = onRetryClick
            )
        }
    }
}
