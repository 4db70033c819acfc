/*
 * Draws one route-guide row: a decorative icon, then a blue title and a white subtitle, laid out
 * left to right and centered vertically. Callers can replace the modifier and both text styles,
 * whose defaults are the same.
 */
package app.ui.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.shapes.ColorPalette
import app.shapes.CalbevanTheme

@Composable
fun CompactRouteGuideRow(
    title: String,
    subtitle: String?,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = CalbevanTheme.typography.headline.medium,
    subtitleStyle: TextStyle = CalbevanTheme.typography.headline.medium
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With tint set to Color.Unspecified, the drawable keeps its own colors. Padding comes
        // before size, so the icon takes 46dp plus p16 on each side.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(CalbevanTheme.paddings.p16)
                .size(46.dp),
            tint = Color.Unspecified
        )

        // The title is limited to one line with no overflow setting, so a long title is clipped
        // rather than ellipsized.
        Text(
            text = title,
            color = ColorPalette.blue200,
            style = titleStyle,
            maxLines = 1,
        )

        // A null subtitle is shown as empty text, but the p8 start padding still applies. A long
        // subtitle ends in an ellipsis.
        Text(
            modifier = Modifier.padding(start = CalbevanTheme.paddings.p8),
            text = subtitle ?: "",
            color = ColorPalette.white,
            style = subtitleStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
