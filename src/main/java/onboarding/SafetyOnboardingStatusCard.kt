/*
 * Shows a tappable card with the safety onboarding description, a done/total count and a progress
 * bar filled by that ratio.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.R

/** Safety onboarding progress (fullFilled of total steps); a tap opens the onboarding. */
@Composable
fun SafetyOnboardingStatusCard(fullFilled: Int?, total: Int?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A null count is shown and computed as 0, so two nulls show "0/0".
    val done = fullFilled ?: 0
    val all = total ?: 0
    // Clipping comes before background and clickable, so the fill and ripple stay inside the
    // rounded shape; padding comes last, so the whole padded card takes taps.
    Column(
        modifier.fillMaxWidth().clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.tertiary).clickable(onClick = onClick)
            .padding(GalrotixTheme.paddings.padding16)
    ) {
        Text(stringResource(R.string.safety_onboaring_description), style = GalrotixTheme.typography.body.small, color = GalrotixTheme.colors.content.primary)
        Text("$done/$all", style = GalrotixTheme.typography.body.small, color = GalrotixTheme.colors.content.primary)
        // For example, 3 of 4 gives 0.75; a total of 0 or less gives 0 instead of dividing by it.
        LinearProgressIndicator(progress = if (all > 0) done.toFloat() / all else 0f, modifier = Modifier.fillMaxWidth())
    }
}
