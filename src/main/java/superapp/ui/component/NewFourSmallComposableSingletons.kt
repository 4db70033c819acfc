/*
 * Provides two preview contents for the four-small-tile layout, built the same way as the carousel
 * previews. The first passes four mock tiles to NewFourSmallComponentLayout with callbacks that do
 * nothing. The second wraps the first in PassengerPreviewTheme, so the tiles are defined in one
 * place.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.PassengerPreviewTheme
import app.tile.ImagePreviewType
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.feature.superapp.R

internal object NewFourSmallComposableSingletons {
    @JvmField
    val previewLambda1: @Composable ColumnScope.() -> Unit = {
        with(NewFourSmallPreview) {
            Content()
        }
    }

    /**
     * Shows the same four tiles as previewLambda1, with only the theme added around them.
     */
    @JvmField
    val previewLambda2: @Composable ColumnScope.() -> Unit = {
        with(NewFourSmallOldPreview) {
            Content()
        }
    }

    private object NewFourSmallPreview {
        @Composable
        fun ColumnScope.Content() {
            val size = ImagePreviewType.ImageSize.Large
            // Holds four tiles, one fewer than the carousel preview, and each has the same label
            // and badge text.
            val items =
                persistentListOf(
                    getMockTileComponent(
                        "بین شهری",
                        topRight = getMockPillBadge("جدید"),
                        imagePreview = ImagePreviewType(R.drawable.ic_economy_peyk, size),
                    ),
                    getMockTileComponent(
                        "بین شهری",
                        topRight = getMockPillBadge("جدید"),
                        imagePreview = ImagePreviewType(R.drawable.car, size),
                    ),
                    getMockTileComponent(
                        "بین شهری",
                        topRight = getMockPillBadge("جدید"),
                        imagePreview = ImagePreviewType(R.drawable.ic_vip, size),
                    ),
                    getMockTileComponent(
                        "بین شهری",
                        topRight = getMockPillBadge("جدید"),
                        imagePreview = ImagePreviewType(R.drawable.ic_delivery_normal, size),
                    ),
                )

            // The drop target id here is different from the carousel preview's. The click and drag
            // handlers ignore their input.
            NewFourSmallComponentLayout(
                items = items,
                onItemClick = {},
                onItemDragListener = { _, _, _ -> },
                dropTargetId = "main_grid",
                modifier = Modifier,
            )
        }
    }

    private object NewFourSmallOldPreview {
        @Composable
        fun ColumnScope.Content() {
            PassengerPreviewTheme {
                // Runs on the receiver of Content, which is the ColumnScope that previewLambda1
                // needs.
                previewLambda1()
            }
        }
    }
}
