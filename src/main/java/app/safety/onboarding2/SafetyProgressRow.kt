/*
 * Lays out one full-width row for the safety onboarding screen, with the safety settings title and
 * description text on the start side, followed by a circular progress indicator.
 */
package app.safety.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import ui.progress.GalrotixCircularProgressBar
import taxi.tap30.passenger.safety.R

/**
 * Both counts are nullable and passed unchanged to the progress bar, so any null handling happens
 * there.
 */
@Composable
fun SafetyProgressRow(
    progress: Int?,
    total: Int?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f gives the text all width left after the fixed bar and spacer, so long text
        // wraps rather than squeezing the bar.
        GalrotixParagraph(
            modifier = Modifier.weight(1f),
            config = GalrotixParagraphConfig(
                layout = TextAlignment.StartTextAlignment,
                title = stringResource(R.string.safety_settings_label),
                description = stringResource(R.string.safety_onboaring_description)
            )
        )
        // The indicator has a fixed 56dp size and a 4dp stroke.
        ui.progress.GalrotixCircularProgressBar(
            current = progress,
            total = total,
            modifier = Modifier.size(56.dp),
            strokeWidth = 4.dp
        )
        // The trailing spacer keeps the theme's padding16 gap between the bar and the row's end
        // edge.
        Spacer(
            modifier = Modifier.size(AppTheme2.paddings.padding16)
        )
    }
}
