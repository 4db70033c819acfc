/*
 * Holds ready-made Compose preview bodies for MoreTileThumbnail, each a ColumnScope lambda stored
 * in a val. preview1 and preview3 each build a mock grid model for a "MORE" service and draw the
 * thumbnail inside a rounded 80dp box. preview2 and preview4 run those same bodies inside
 * PassengerPreviewTheme. The two models differ only in tile count and row layout.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import app.tile.GridComponentUiModel
import app.tile.ImagePreviewType
import app.tile.ServiceGridRowUiModel
import app.tile.SuperAppService
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import superapp.ui.FabStyle
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.R

// Preview content for MoreTileThumbnail, held once so the composable lambdas are reused.
internal object MoreTileThumbnailSingletons {
    /**
     * Three tile values are built once and reused, so the row's seven entries repeat the car,
     * motor, cinema order (car appears three times). The row is tagged FourSmall while holding
     * seven entries. The box is filled with the theme's secondary surface colour.
     */
    internal val preview1: @Composable ColumnScope.() -> Unit = {
        val carTile = getMockTileComponent(title = "خودرو", previewType = ImagePreviewType(R.drawable.car, ImagePreviewType.ImageSize.Large))
        val motorTile = getMockTileComponent(title = "موتور", previewType = ImagePreviewType(R.drawable.ic_economy_peyk, ImagePreviewType.ImageSize.Large))
        val cinemaTile = getMockTileComponent(title = "سینما", previewType = ImagePreviewType(R.drawable.ic_vip, ImagePreviewType.ImageSize.Large))
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(color = AppTheme2.colors.surface.secondary, shape = AppTheme2.shapes.round20)
        ) {
            // The thumbnail is drawn at 56dp inside the 80dp box, 24dp smaller on each axis. Box
            // keeps its default top-start alignment, so the thumbnail is not centred. The model is
            // active, unlocked and not location-locked, with empty description and tracking id and
            // a single row.
            MoreTileThumbnail(
                serviceUiModel = GridComponentUiModel(
                    type = AppServiceType.Grid(name = "MORE"),
                    title = "بیشتر",
                    description = "",
                    trackingId = "",
                    serviceStatus = SuperAppService.ServiceStatus.Active,
                    locked = false,
                    locationLocked = false,
                    lockedTextType = null,
                    lockedImage = null,
                    moreTitle = "MORE",
                    rows = persistentListOf(
                        ServiceGridRowUiModel(
                            tiles = persistentListOf(
                                carTile,
                                motorTile,
                                cinemaTile,
                                carTile,
                                motorTile,
                                cinemaTile,
                                carTile
                            ),
                            layout = ServiceGridRowUiModel.RowLayout.FourSmall
                        )
                    )
                ),
                size = 56.dp,
                style = FabStyle.Normal()
            )
        }
    }

    /**
     * Adds no content of its own and only changes the theme that preview1 is drawn under.
     */
    internal val preview2: (@Composable ColumnScope.() -> Unit) = @Composable {
        PassengerPreviewTheme {
            // preview1 needs a ColumnScope receiver, and the call can be made here because this
            // lambda's own ColumnScope receiver is still in scope inside the theme's content
            // block.
            preview1()
        }
    }

    /**
     * Mirrors preview1, with the same box, size and style, but builds only two tiles and lays them
     * out as TwoAverage. This makes it the smaller of the two grid cases.
     */
    internal val preview3: @Composable ColumnScope.() -> Unit = {
        val carTile = getMockTileComponent(title = "خودرو", previewType = ImagePreviewType(R.drawable.car, ImagePreviewType.ImageSize.Large))
        val motorTile = getMockTileComponent(title = "موتور", previewType = ImagePreviewType(R.drawable.ic_economy_peyk, ImagePreviewType.ImageSize.Large))
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(color = AppTheme2.colors.surface.secondary, shape = AppTheme2.shapes.round20)
        ) {
            // Only the rows differ from preview1's model: one row holding car then motor.
            MoreTileThumbnail(
                serviceUiModel = GridComponentUiModel(
                    type = AppServiceType.Grid(name = "MORE"),
                    title = "بیشتر",
                    description = "",
                    trackingId = "",
                    serviceStatus = SuperAppService.ServiceStatus.Active,
                    locked = false,
                    locationLocked = false,
                    lockedTextType = null,
                    lockedImage = null,
                    moreTitle = "MORE",
                    rows = persistentListOf(
                        ServiceGridRowUiModel(
                            tiles = persistentListOf(
                                carTile,
                                motorTile,
                            ),
                            layout = ServiceGridRowUiModel.RowLayout.TwoAverage
                        )
                    )
                ),
                size = 56.dp,
                style = FabStyle.Normal()
            )
        }
    }

    /**
     * Has the same role as preview2, but themes preview3.
     */
    internal val preview4: (@Composable ColumnScope.() -> Unit) = @Composable {
        PassengerPreviewTheme {
            // Calls preview3 through the outer ColumnScope receiver, in the same way preview2
            // calls preview1.
            preview3()
        }
    }
}
