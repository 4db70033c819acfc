/*
 * Draws one fixed-width, clickable tile for an item: a network image above a single-line title, an
 * optional price line and an optional discount row. The discount row pairs the struck-through
 * original price with a percentage pill. The outer modifiers are chained in a set order: size,
 * clip, background, click handling and then padding. That order decides where the fill, the touch
 * area and the inset content fall.
 */
package vpm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.Badge as BadgeData
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mergeSemantics
import app.theme2.GalrotixTheme
import superapp.vpm.ui2.VpmItemUiModel

/**
 * Shared by every tile: no content description, Fit scaling, and a 300 by 300 request size for the
 * loaded image.
 */
val vpmImageOptions = ImageOptions(
    contentDescription = null,
    contentScale = ContentScale2.Fit,
    requestSize = IntSize(300, 300)
)

@Composable
fun VpmItem(
    item: VpmItemUiModel,
    height: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, before the fixed 108 dp width and the caller-given
    // height, and it passes through mergeSemantics.
    val sized = modifier.mergeSemantics()
        .width(108.dp)
        .height(height)

    // Clipping comes before the background and clickable, so the fill and the press indication are
    // both drawn inside the rounded shape. If the clip came after them, both would keep square
    // corners.
    val clipped = sized.clip(GalrotixTheme.shapes.round16)

    val withBackground = clipped.background(GalrotixTheme.colors.surface.primary)

    val clickableArea = withBackground.clickable(onClick = onClick)

    // Padding comes after clickable, so taps on the padded margin still trigger onClick, while the
    // content is inset from the tile's edge.
    val padded = clickableArea.padding(GalrotixTheme.paddings.padding4)

    Column(
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = padded
    ) {
        // remember keeps the same options instance across recompositions. The 100 dp image is
        // clipped to its own rounded shape, inside the tile.
        NetworkImage(
            item.image,
            Modifier.size(100.dp).clip(GalrotixTheme.shapes.round12),
            remember { vpmImageOptions }
        )

        // This column aligns its children to the start, but each text fills the width and centres
        // itself, so the lines still appear centred.
        Column(
            verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding2),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GalrotixTheme.typography.label.xSmall
            )
            // A null price skips this line entirely, so spacedBy leaves no gap in its place.
            item.price?.let { price ->
                Text(
                    text = price,
                    modifier = Modifier.fillMaxWidth(),
                    color = GalrotixTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = GalrotixTheme.typography.body.xSmall
                )
            }
            // The discount row is shown independently of price, so the tile may show both, either
            // or neither of them.
            item.discount?.let { discount ->
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Original price, struck through
                    Text(
                        text = discount.actualPrice,
                        color = GalrotixTheme.colors.content.disable,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = GalrotixTheme.typography.label.xxSmall.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    // Inside the Row, this Spacer puts a padding4-sized gap between the old price
                    // and the badge.
                    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                    // The pill shows discount.percent exactly as provided, using the positive
                    // surface and content colours.
                    Badge(
                        BadgeData.Pill(
                            discount.percent,
                            GalrotixTheme.colors.surface.positive,
                            GalrotixTheme.colors.content.onPositive
                        )
                    )
                }
            }
        }
    }
}
