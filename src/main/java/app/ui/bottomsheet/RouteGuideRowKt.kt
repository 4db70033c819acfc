/*
 * Draws one guide row: an icon centred vertically on the left, then a column with a single-line
 * title above a subtitle whose line limit the caller sets.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp

import androidx.compose.ui.res.painterResource

import app.shapes.CalbevanTheme

/**
 * Both text styles default to the same headline medium style; iconTint defaults to
 * Color.Unspecified, which Icon treats as drawing the painter untinted.
 */
@Composable
fun RouteGuideRow(
    title: String,
    subtitle: String?,
    icon: Int,
    subtitleMaxLines: Int,
    titleColor: Color,
    subtitleColor: Color,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = CalbevanTheme.typography.headline.medium,
    subtitleStyle: TextStyle = CalbevanTheme.typography.headline.medium,
    iconTint : Color = Color.Unspecified
) {
    // The row aligns its children to the top, so the icon's own CenterVertically alignment
    // overrides that for the icon alone.
    Row(
        Modifier.then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon takes 46.dp plus p16 of end padding before the text column; a null
        // contentDescription gives it no accessibility label.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = CalbevanTheme.paddings.p16)
                .size(46.dp),
            painter = painterResource(icon),
            contentDescription = null,
            tint = iconTint
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The title's top padding of p12 and the subtitle's bottom padding of p12 frame the
            // text block.
            Text(
                modifier = Modifier
                    .padding(top = CalbevanTheme.paddings.p12),
                text = title,
                color = titleColor,
                style = titleStyle,
                maxLines = 1
            )

            // A null subtitle becomes an empty string, so this Text is still laid out and keeps
            // its bottom padding.
            Text(
                modifier = Modifier.padding(bottom = CalbevanTheme.paddings.p12),
                text = subtitle ?: "",
                color = subtitleColor,
                style = subtitleStyle,
                maxLines = subtitleMaxLines
            )
        }
    }
}
