/*
 * Draws a small pill-shaped badge holding an upward chevron and a percentage text, both tinted
 * with the theme's positive content color on a light positive background. The caller passes the
 * percentage already formatted, and the badge only runs it through localized() before showing it.
 * Clip comes before background so the fill takes the pill shape, and padding comes last so it
 * insets the content inside the fill.
 */
package intercity.bidding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.findingdriver.R

@Composable
fun IntercityBidPriceDiffBadge(
    percentageText: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(GalrotixTheme.shapes.pill)
            .background(GalrotixTheme.colors.surface.positiveLight)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the icon draws at 6dp inside a 10dp-wide slot. The empty
        // contentDescription gives the chevron no spoken label of its own.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_fill),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 4.dp)
                .size(6.dp),
            tint = GalrotixTheme.colors.content.positive
        )
        Text(
            text = percentageText.localized(),
            color = GalrotixTheme.colors.content.positive,
            style = GalrotixTheme.typography.body.xSmall
        )
    }
}
