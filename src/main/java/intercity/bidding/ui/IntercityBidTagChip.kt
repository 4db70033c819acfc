/*
 * Draws a pill-shaped tag chip: a tinted row holding an optional small icon followed by the tag
 * text. The tag's own colors override the theme's accent defaults, and the same text color also
 * tints the icon.
 */
package intercity.bidding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.designsystem.extension.UrlImageIcon
import app.intercity.bid.IntercityBidTagUIModel
import app.theme2.GalrotixTheme

@Composable
fun IntercityBidTagChip(
    tag: IntercityBidTagUIModel,
    modifier: Modifier = Modifier,
    isBold: Boolean = false
) {
    // A null tag color falls back to the theme's light accent surface, and the text color on the
    // next line falls back the same way.
    val bgColor = tag.backgroundColor ?: GalrotixTheme.colors.surface.accentLight
    val textColor = tag.textColor ?: GalrotixTheme.colors.content.accent

    // Clip comes before background so the fill follows the pill shape, and padding comes after so
    // it sits inside the colored area.
    Row(
        modifier = modifier
            .clip(GalrotixTheme.shapes.pill)
            .background(bgColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank URL, whether empty or whitespace-only, skips both the icon and its spacer,
        // leaving only the text.
        if(!tag.iconUrl.isBlank()){
            UrlImageIcon(
                url = tag.iconUrl,
                modifier =  Modifier.size(12.dp),
                contentDescription = null,
                tint = textColor
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = tag.text,
            color = textColor,
            style = if(isBold) GalrotixTheme.typography.label.medium else GalrotixTheme.typography.label.small
        )
    }
}
