/*
 * Draws a thank-you line asking the user to rate the ride, in small body type on the primary
 * surface colour with rounded corners.
 */
package coriderjustice.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.R

/** Shown in place of the question card once an answer was submitted. */
@Composable
fun CoRiderJusticeSuccessCard(modifier: Modifier = Modifier) {
    // Background comes before padding, so the rounded surface also covers the padding16 inset
    // around the text; the caller's modifier wraps outside both.
    Text(
        text = stringResource(R.string.thank_you_rate_your_ride),
        style = GalrotixTheme.typography.body.small,
        modifier = modifier
            .background(GalrotixTheme.colors.surface.primary, GalrotixTheme.shapes.round8)
            .padding(GalrotixTheme.paddings.padding16),
    )
}
