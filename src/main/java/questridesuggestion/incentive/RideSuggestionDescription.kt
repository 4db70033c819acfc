package questridesuggestion.incentive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.extension.localized
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

/**
 * Preview with sample strings only.
 */
@Composable
fun RideSuggestionDescriptionPreview() {
    PassengerPreviewTheme {
        RideSuggestionDescription("Promo Galaksi raih s/d Rp150.000", "14h 16m")
    }
}

/**
 * Description at the start, remaining time at the end of one row; both pass through localized().
 */
@Composable
fun RideSuggestionDescription(
    description: String,
    remainingTime: String,
) {
    // The Row adds no horizontal inset; the Texts' own start and end padding provide it.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = GalrotixTheme.paddings.padding4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = description.localized(),
            modifier = Modifier.padding(start = GalrotixTheme.paddings.padding12),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.xSmall,
        )
        // Takes all width the two texts leave, so the remaining time sits against the end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = remainingTime.localized(),
            modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.xSmall,
        )
    }
}
