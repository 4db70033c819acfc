/*
 * Renders a rating prompt: a title above one row of tappable options, each a remote icon over a
 * label. CSatItemContent lays out the row and gives every option an equal share of the width, a
 * rounded background and a click handler that passes that item's id to onRateClicked. CSatItem
 * only draws the icon and text inside whatever modifier it is given.
 */
package app.csat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import image.CalbevanAsyncImage
import kotlinx.collections.immutable.ImmutableList as c_2
import app.shapes.CalbevanTheme
import app.csat2.CsatItemUiModel

@Composable
fun CSatItemContent(
    title: String,
    items: c_2<CsatItemUiModel>,
    onRateClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.label.large
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = CalbevanTheme.paddings.p24),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Options appear in list order on a single row with no wrapping or scrolling;
            // weight(1f) splits the width evenly, so four items each get a quarter. An empty list
            // leaves the title above an empty row.
            items.forEach {
                // Padding comes before clip, background and clickable, so the p8 gap between
                // options sits outside the rounded, tappable area and the click ripple stays
                // within the rounded shape.
                CSatItem(
                    iconUrl = it.iconUrl,
                    text = it.text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(CalbevanTheme.paddings.p8)
                        .clip(CalbevanTheme.shapes.r12)
                        .background(CalbevanTheme.colors.surface.secondary)
                        .clickable(
                            onClick = { onRateClicked(it.id) }
                        )
                )
            }
        }
    }
}

@Composable
fun CSatItem(
    iconUrl: String,
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so the inner p8 padding falls inside the caller's
    // background.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .padding(CalbevanTheme.paddings.p8),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Because contentDescription is null, accessibility services ignore the icon. sizeIn caps
        // it at 32dp without setting a minimum size.
        CalbevanAsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 32.dp, maxHeight = 32.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = CalbevanTheme.paddings.p8),
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.label.medium
        )
    }
}
