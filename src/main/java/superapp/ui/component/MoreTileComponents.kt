/*
 * Draws the thumbnail for a grid tile that groups several sub-services. MoreTileThumbnail flattens
 * every row of the model into one list and lays the first items out as a 2x2 grid of square slots.
 * Each slot shows a sub-service icon through SubServiceIcon. When there are more than four items,
 * the last slot becomes a "+N" count, and when there are none, the tile's own image is shown
 * instead. The four corner shapes give each cell one larger outer corner, so the grid reads as a
 * single rounded block. Two previews render the grid with two items and with eight.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.android.ext.toPersianDigits
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.tile.ServiceGridRowUiModel
import app.tile.GridComponentUiModel
import app.tile.TileComponentUiModel
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.AppServiceType
import app.tile.SuperAppService
import app.ui.theme.PassengerOldPreviewTheme
import superapp.ui.FabStyle

/**
 * Rounds the top-start corner at 16dp and the other three at 8dp; it is used for the top-start
 * cell, so the larger radius sits on the grid's outer corner while the inner corners stay tighter.
 */
val ShapeTopStartLarge = RoundedCornerShape(
    topStart = 16.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp
)
val ShapeTopEndLarge = RoundedCornerShape(
    topStart = 8.dp, topEnd = 16.dp, bottomEnd = 8.dp, bottomStart = 8.dp
)
val ShapeBottomStartLarge = RoundedCornerShape(
    topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 16.dp
)
val ShapeBottomEndLarge = RoundedCornerShape(
    topStart = 8.dp, topEnd = 8.dp, bottomEnd = 16.dp, bottomStart = 8.dp
)

/**
 * thumbnailSize only reaches FallbackSingleImage; in the grid case the size comes from the
 * caller's modifier plus fillMaxSize.
 */
@Composable
fun MoreTileThumbnail(
    model: GridComponentUiModel,
    thumbnailSize: Dp,
    currentTheme: FabStyle,
    modifier: Modifier = Modifier,
) {

    // Merges the sub-services of all rows in row order, so slot positions follow that order and
    // ignore row boundaries; remember(model) redoes the flattening only when a model that is not
    // equal to the previous one arrives.
    val allItems: List<SuperAppService> = remember(model) {
        model.rows.flatMap { row ->
            row.superAppComponents
        }
    }


    // With no sub-services at all, the grid model itself is passed on as a SuperAppService and its
    // own image or preview content is drawn.
    if (allItems.isEmpty()) {
        FallbackSingleImage(model, thumbnailSize, currentTheme, modifier)

    } else {
        // The 4dp padding around the grid matches the 4dp spacing between rows and cells, so every
        // gap in the tile is the same width.
        Column(
            modifier = modifier.fillMaxSize().padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) on both rows splits the column height evenly, and weight(1f) on each slot
            // splits a row's width evenly, giving four equal quarters.
            Row(
                modifier = Modifier.weight(1f).fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // getOrNull returns null when the list is shorter than the index, which leaves
                // that slot empty rather than failing; with one item, slot 1 is blank.
                SubServiceTileSlot(allItems.getOrNull(0), currentTheme, ShapeTopStartLarge, Modifier.weight(1f))
                SubServiceTileSlot(allItems.getOrNull(1), currentTheme, ShapeTopEndLarge, Modifier.weight(1f))
            }

            Row(
                modifier = Modifier.weight(1f).fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The count slot appears only above four items, because exactly four fit in the
                // grid. With 7 items, slots 0 to 2 show icons and the last cell reads +4, which
                // covers items 3 to 6. With 5 items it reads +2.
                if (allItems.size > 4) {
                    SubServiceTileSlot(allItems.getOrNull(2), currentTheme, ShapeBottomStartLarge, Modifier.weight(1f))
                    OverflowTileSlot(allItems.size - 3, ShapeBottomEndLarge, Modifier.weight(1f))
                } else {
                    // Up to four items fill the slots in order, and any slot past the list's end
                    // stays empty.
                    SubServiceTileSlot(allItems.getOrNull(2), currentTheme, ShapeBottomStartLarge, Modifier.weight(1f))
                    SubServiceTileSlot(allItems.getOrNull(3), currentTheme, ShapeBottomEndLarge, Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Always takes the same square space, so empty slots keep the 2x2 layout in place.
 */
@Composable
fun SubServiceTileSlot(
    service: SuperAppService?, currentTheme: FabStyle, shape: Shape, modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize().aspectRatio(1f).let { modifier ->
            if (service != null) {
                modifier
                    .clip(shape)
                    .background(GalrotixTheme.colors.surface.primary)
            } else modifier
        }, contentAlignment = Alignment.Center
    ) {
        if (service != null) {
            SubServiceIcon(
                service = service, currentTheme = currentTheme, modifier = Modifier.fillMaxSize().padding(4.dp)
            )
        }
    }
}

/**
 * When the model carries an imagePreviewType, its own content is drawn centered, and neither size
 * nor the theme alpha is applied; only the network image path is sized to size and faded by
 * currentTheme.alpha.
 */
@Composable
fun FallbackSingleImage(
    model: SuperAppService, size: Dp, currentTheme: FabStyle, modifier: Modifier = Modifier
) {
    // Copying the property to a local val allows the null check to smart-cast it for the Content()
    // call.
    val imagePreviewType = model.imagePreviewType
    if (imagePreviewType != null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            imagePreviewType.Content()
        }
    } else {
        NetworkImage(
            model = model.image,
            modifier = modifier.size(size).alpha(currentTheme.alpha),
            imageOptions = remember(model.title) { ImageOptions(contentDescription = model.title) })
    }
}

/**
 * Uses the same preview-or-network choice as FallbackSingleImage, but takes its size from the
 * caller's modifier, which the slot sets to fill the cell minus 4dp padding.
 */
@Composable
fun SubServiceIcon(service: SuperAppService, currentTheme: FabStyle, modifier: Modifier = Modifier) {
    val imagePreviewType = service.imagePreviewType
    if (imagePreviewType != null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            imagePreviewType.Content()
        }
    } else {
        NetworkImage(model = service.image,
            modifier = modifier.alpha(currentTheme.alpha),
            imageOptions = remember(service.title) { ImageOptions(contentDescription = service.title) })
    }
}

/**
 * Draws the same clipped square card as a filled SubServiceTileSlot, but shows a number where an
 * icon would be.
 */
@Composable
fun OverflowTileSlot(
    overflowCount: Int,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .clip(shape)
            .background(GalrotixTheme.colors.surface.primary),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "\u200E+$overflowCount".toPersianDigits(),
            style = GalrotixTheme.typography.body.xSmall,
            color = GalrotixTheme.colors.content.secondary,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
/**
 * Two sub-services fill the top row, and both bottom slots render empty because getOrNull returns
 * null for indexes 2 and 3.
 */
@Preview
@Composable
fun MoreTileThumbnail2ItemsPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        // image is an empty string here, but it would only be read on the fallback path, which
        // this non-empty grid never takes.
        MoreTileThumbnail(
            model = GridComponentUiModel(
                serviceKey = "MORE",
                title = "سرویس‌های بیشتر",
                serviceType = AppServiceType.Grid("MORE"),
                description = "",
                image = "",
                status = SuperAppService.ServiceStatus.Active,
                isCoreService = false,
                rotationEnabled = false,
                badge = null,
                callToActionLink = null,
                rows = persistentListOf(
                    ServiceGridRowUiModel(
                        superAppComponents = persistentListOf(
                            previewSubService(
                                title = "بستن شماره موقت",
                                image = "https://media.example/img/5a9264f6-ffb6-4fc0-a855-f9fbf1f28bb9.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "اینترنت همراه",
                                image = "https://media.example/img/23a2cf21-9af2-4fe8-b2c9-d11c71d64f21.png?rs:fit:512:512:0"
                            )
                        ), type = ServiceGridRowUiModel.RowLayout.FourSmall
                    )
                )
            ), thumbnailSize = 48.dp, currentTheme = FabStyle.Promoted()
        )
    }
}

/**
 * The single row holds eight sub-services, so this preview shows three icons and a +5 overflow
 * cell.
 */
@Preview
@Composable
fun MoreTileThumbnail7ItemsPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        MoreTileThumbnail(
            model = GridComponentUiModel(
                serviceKey = "MORE",
                title = "سرویس‌های بیشتر",
                serviceType = AppServiceType.Grid("MORE"),
                description = "",
                image = "",
                status = SuperAppService.ServiceStatus.Active,
                isCoreService = false,
                rotationEnabled = false,
                badge = null,
                callToActionLink = null,
                rows = persistentListOf(
                    ServiceGridRowUiModel(
                        superAppComponents = persistentListOf(
                            previewSubService(
                                title = "بستن شماره موقت",
                                image = "https://media.example/img/5a9264f6-ffb6-4fc0-a855-f9fbf1f28bb9.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "اینترنت همراه",
                                image = "https://media.example/img/23a2cf21-9af2-4fe8-b2c9-d11c71d64f21.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "بستن شماره موقت",
                                image = "https://media.example/img/5a9264f6-ffb6-4fc0-a855-f9fbf1f28bb9.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "اینترنت همراه",
                                image = "https://assets.example/img/0a176df8-7c9e-4dfc-8b9c-b26a5c47d6b8.png"
                            ),
                            previewSubService(
                                title = "بستن شماره موقت",
                                image = "https://media.example/img/5a9264f6-ffb6-4fc0-a855-f9fbf1f28bb9.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "اینترنت همراه",
                                image = "https://media.example/img/23a2cf21-9af2-4fe8-b2c9-d11c71d64f21.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "بستن شماره موقت",
                                image = "https://media.example/img/5a9264f6-ffb6-4fc0-a855-f9fbf1f28bb9.png?rs:fit:512:512:0"
                            ),
                            previewSubService(
                                title = "اینترنت همراه",
                                image = "https://assets.example/img/0a176df8-7c9e-4dfc-8b9c-b26a5c47d6b8.png"
                            )
                        ), type = ServiceGridRowUiModel.RowLayout.FourSmall
                    )
                )
            ), thumbnailSize = 48.dp, currentTheme = FabStyle.Promoted()
        )
    }
}

// Sample sub-service for the previews above: only the title and image are shown in the thumbnail.
private fun previewSubService(title: String, image: String): SuperAppService = TileComponentUiModel(
    serviceType = AppServiceType.Tile.Others,
    title = title,
    description = "",
    image = image,
    status = SuperAppService.ServiceStatus.Active,
    isCoreService = false,
    rotationEnabled = false,
    badge = null,
    callToActionLink = null,
    serviceKey = title,
)
