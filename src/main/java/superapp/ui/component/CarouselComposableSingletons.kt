/*
 * Provides two preview contents for the carousel layout as composable lambdas on a ColumnScope
 * receiver. The first builds five mock tiles and draws them through CarouselComponentLayout with
 * callbacks that do nothing. The second runs the first inside PassengerPreviewTheme, so both
 * previews share one tile list and differ only in the theme around it.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.PassengerPreviewTheme
import app.tile.ImagePreviewType
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.feature.superapp.R

internal object CarouselComposableSingletons {
    @JvmField
    val previewLambda1: @Composable ColumnScope.() -> Unit = {
        with(CarouselPreview) {
            Content()
        }
    }

    @JvmField
    val previewLambda2: @Composable ColumnScope.() -> Unit = {
        with(CarouselOldPreview) {
            Content()
        }
    }

    private object CarouselPreview {
        @Composable
        fun ColumnScope.Content() {
            // All five tiles share this Large size, so they differ only in their drawable.
            val size = ImagePreviewType.ImageSize.Large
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
                    getMockTileComponent(
                        "بین شهری",
                        topRight = getMockPillBadge("جدید"),
                        imagePreview = ImagePreviewType(R.drawable.ic_cab, size),
                    ),
                )

            // The no-op callbacks let the layout render without reacting to clicks or to the
            // three-argument drag event.
            CarouselComponentLayout(
                items = items,
                onItemClick = {},
                onItemDragListener = { _, _, _ -> },
                dropTargetId = "carousel_viewport",
                modifier = Modifier,
            )
        }
    }

    private object CarouselOldPreview {
        @Composable
        fun ColumnScope.Content() {
            // Uses the enclosing ColumnScope as receiver, so editing the tile list changes both
            // previews.
            PassengerPreviewTheme {
                previewLambda1()
            }
        }
    }
}
