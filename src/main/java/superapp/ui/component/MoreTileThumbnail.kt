/*
 * Draws a thumbnail for a group of tiles. The group's rows are flattened into one list: when that
 * list is empty a single fallback image is shown, otherwise a two-by-two grid of square slots is
 * filled from its first items. Each slot is a SubServiceTileSlot, which draws a SubServiceIcon
 * when it has a tile and a blank square when it does not. Past four items the last slot becomes an
 * OverflowTileSlot showing a count. Icons come either from the tile's own preview content or from
 * a network image faded by the theme's alpha.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import superapp.ui.FabStyle

import image.NetworkImage

import theme.PassengerOldPreviewTheme

import superapp.model.TileComponent
import superapp.model.TileGroupModel

import util.NumberFormatter

import app.theme2.GalrotixTheme as AppTheme
import app.theme2.LocalNavigation

@Composable
fun MoreTileThumbnail(
    model: TileGroupModel,
    size: Dp,
    currentTheme: FabStyle,
    modifier: Modifier = Modifier,
) {
    // Flattening is remembered per model, so the list is rebuilt only when a different model is
    // passed. Row order, then component order inside each row, decides which items land in the
    // four slots.
    val components = remember(model) {
        model.rows.flatMap { it.superAppComponents }
    }
    val count = components.size

    // An empty group shows the group's own image instead of an empty grid, sized to size. The grid
    // path ignores size and fills the space given by modifier.
    if (count == 0) {
        FallbackSingleImage(model, size, currentTheme, modifier)
    } else {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both rows take weight 1f, so they split the column height evenly after the 4dp gap.
            // Each slot in a row likewise takes half the width and is kept square by aspectRatio.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                SubServiceTileSlot(
                    tile = components.getOrNull(0),
                    currentTheme = currentTheme,
                    shape = topStartShape,
                    modifier = Modifier.weight(1f)
                )
                SubServiceTileSlot(
                    tile = components.getOrNull(1),
                    currentTheme = currentTheme,
                    shape = topEndShape,
                    modifier = Modifier.weight(1f)
                )
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // With more than four items the last slot shows how many are not displayed
                if (count > 4) {
                    SubServiceTileSlot(
                        tile = components.getOrNull(2),
                        currentTheme = currentTheme,
                        shape = bottomEndShape,
                        modifier = Modifier.weight(1f)
                    )
                    // Three real tiles are shown, so the badge counts the rest: with seven
                    // components this shows +4. The check is count > 4, so exactly four components
                    // still show all four tiles.
                    OverflowTileSlot(
                        count = count - 3,
                        shape = bottomStartShape,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // With one to four components, getOrNull yields null for the slots beyond the
                    // list, and those slots stay as blank squares. Two components fill only the
                    // top row.
                    SubServiceTileSlot(
                        tile = components.getOrNull(2),
                        currentTheme = currentTheme,
                        shape = bottomEndShape,
                        modifier = Modifier.weight(1f)
                    )
                    SubServiceTileSlot(
                        tile = components.getOrNull(3),
                        currentTheme = currentTheme,
                        shape = bottomStartShape,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

@Composable
private fun MoreTileThumbnail7ItemsPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

@Composable
private fun MoreTileThumbnail2ItemsPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

/**
 * Each shape gives 16dp to one corner and 8dp to the others. The call sites pair them so the 16dp
 * corner is always the grid's outer corner; for example, the bottom row's first slot uses
 * bottomEndShape, whose 16dp corner is bottomStart.
 */
private val topStartShape = RoundedCornerShape(
    topStart = 16.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp
)
private val topEndShape = RoundedCornerShape(
    topStart = 8.dp, topEnd = 16.dp, bottomEnd = 8.dp, bottomStart = 8.dp
)
private val bottomEndShape = RoundedCornerShape(
    topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 16.dp
)
private val bottomStartShape = RoundedCornerShape(
    topStart = 8.dp, topEnd = 8.dp, bottomEnd = 16.dp, bottomStart = 8.dp
)

@Composable
private fun FallbackSingleImage(
    model: TileComponent,
    size: Dp,
    currentTheme: FabStyle,
    modifier: Modifier = Modifier
) {
    // Preview content, when present, takes priority over the network image and is drawn inside a
    // Box on the caller's modifier. Only the network image gets size and the theme's alpha.
    val previewType = model.imagePreviewType
    if (previewType != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            previewType.Content()
        }
    } else {
        NetworkImage(
            model.image,
            modifier.size(size).alpha(currentTheme.alpha),
        )
    }
}

@Composable
private fun OverflowTileSlot(
    count: Int,
    shape: Shape,
    modifier: Modifier = Modifier
) {
    // Styled like a filled tile slot, square and clipped to its shape with the primary surface
    // colour, so the badge matches the tiles beside it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .clip(shape)
            .background(AppTheme.colors.surface.primary),
        contentAlignment = Alignment.Center
    ) {
        // The left-to-right mark keeps the plus sign in front of the number in RTL layouts
        Text(
            text = NumberFormatter.toPersianDigits("\u200E+${count}"),
            color = AppTheme.colors.content.secondary,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.xSmall,
        )
    }
}

@Composable
private fun SubServiceIcon(
    tile: TileComponent,
    currentTheme: FabStyle,
    modifier: Modifier = Modifier
) {
    // Same choice as FallbackSingleImage but without size, so the caller's modifier alone sets the
    // icon's extent.
    val previewType = tile.imagePreviewType
    if (previewType != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            previewType.Content()
        }
    } else {
        NetworkImage(
            tile.image,
            modifier.alpha(currentTheme.alpha),
        )
    }
}

@Composable
private fun SubServiceTileSlot(
    tile: TileComponent?,
    currentTheme: FabStyle,
    shape: Shape,
    modifier: Modifier = Modifier
) {
    // An empty slot keeps the same size and square ratio but gets no clip or background, so the
    // grid keeps its layout while the gap stays blank.
    Box(
        modifier = if (tile != null) {
            modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clip(shape)
                .background(AppTheme.colors.surface.primary)
        } else {
            modifier.fillMaxSize().aspectRatio(1f)
        },
        contentAlignment = Alignment.Center
    ) {
        if (tile != null) {
            // The icon fills the slot with 4dp of padding, leaving a border of the slot's
            // background visible around it.
            SubServiceIcon(
                tile = tile,
                currentTheme = currentTheme,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp),
            )
        }
    }
}
