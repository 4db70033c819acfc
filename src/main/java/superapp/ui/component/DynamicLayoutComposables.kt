/*
 * Builds composable content that fills tile grid layouts with fixed mock tiles and no-op
 * callbacks. Each layout lambda builds its tiles with getMockTileComponent, then passes them to
 * one layout composable under the list name "main_grid". Each old-theme lambda renders the
 * matching layout lambda inside PassengerPreviewTheme. The lambdas share no state, so they can run
 * in any order.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.superservice.BadgeType
import app.theme2.PassengerPreviewTheme
import app.tile.ImagePreviewType

import taxi.tap30.passenger.feature.superapp.R

/**
 * Holds the layouts as values typed as ColumnScope extensions, so callers can pass them wherever
 * column content is expected.
 */
object DynamicLayoutComposables {

    /**
     * Wraps the two-tile layout in a Column with zero horizontal padding, top arrangement and
     * start alignment, and both tiles use the NewLarge image size.
     */
    val newTwoLargeLayoutLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val firstTile = getMockTileComponent(
                title = "درخواست نمونه",
                imagePreview = ImagePreviewType(R.drawable.ic_car_artwork, ImagePreviewType.ImageSize.NewLarge)
            )

            val secondTile = getMockTileComponent(
                title = "پیک فوری",
                imagePreview = ImagePreviewType(R.drawable.ic_bike_artwork, ImagePreviewType.ImageSize.NewLarge)
            )

            // These function references compile only because onTileClick and ignoreTextChange
            // match the parameter shapes of the layout's callbacks.
            NewTwoLargeComponentLayout(
                firstTile = firstTile,
                secondTile = secondTile,
                onClick = ::onTileClick,
                onBottomSheetTextChange = ::ignoreTextChange,
                dynamicListName = "main_grid"
            )
        }
    }

    /**
     * Reads newTwoLargeLayoutLambda only when the wrapper runs, so the order in which these
     * properties are declared does not matter.
     */
    val oldThemeWrapperLambda: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = newTwoLargeLayoutLambda)
    }


    /**
     * Unlike the two-tile lambda, this emits the layout straight into the caller's ColumnScope.
     * Only the first tile uses the Large size, and only the third carries a pill badge. The text
     * callback drops its three arguments and calls ignoreTextChange with empty strings and false.
     */
    val threeCombinedLayoutLambda: @Composable ColumnScope.() -> Unit = {
        val icIntercity = R.drawable.ic_intercity
        val firstTile = getMockTileComponent(
            title = "بین شهری",
            imagePreview = ImagePreviewType(icIntercity, ImagePreviewType.ImageSize.Large)
        )
        val secondTile = getMockTileComponent(
            title = "پیک اقتصادی",
            imagePreview = ImagePreviewType(icIntercity, ImagePreviewType.ImageSize.Average)
        )
        val thirdTile = getMockTileComponent(
            title = "سرویس مدرسه",
            badge = getMockPillBadge("جدید"),
            imagePreview = ImagePreviewType(icIntercity, ImagePreviewType.ImageSize.Average)
        )

        NewThreeCombinedComponentLayout(
            firstTile = firstTile,
            secondTile = secondTile,
            thirdTile = thirdTile,
            onClick = { badgeType: BadgeType -> onTileClick(badgeType) },
            onSheetTextChange = { _: String, _: String, _: Boolean -> ignoreTextChange("", "", false) },
            dynamicListName = "main_grid"
        )
    }

    /**
     * Theme-wrapped form of the three-tile combined layout.
     */
    val oldThemeThreeCombinedLambda: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = threeCombinedLayoutLambda)
    }

    /**
     * Uses the same callbacks and badge as the combined lambda, but every tile uses the Average
     * size and the first image is ic_school.
     */
    val threeAverageLayoutLambda: @Composable ColumnScope.() -> Unit = {
        val firstTile = getMockTileComponent(
            title = "بین شهری",
            imagePreview = ImagePreviewType(R.drawable.ic_school, ImagePreviewType.ImageSize.Average)
        )
        val icIntercity = R.drawable.ic_intercity
        val secondTile = getMockTileComponent(
            title = "پیک اقتصادی",
            imagePreview = ImagePreviewType(icIntercity, ImagePreviewType.ImageSize.Average)
        )
        val thirdTile = getMockTileComponent(
            title = "سرویس مدرسه",
            badge = getMockPillBadge("جدید"),
            imagePreview = ImagePreviewType(icIntercity, ImagePreviewType.ImageSize.Average)
        )

        NewThreeAverageComponentLayout(
            firstTile = firstTile,
            secondTile = secondTile,
            thirdTile = thirdTile,
            onClick = { badgeType: BadgeType -> onTileClick(badgeType) },
            onSheetTextChange = { _: String, _: String, _: Boolean -> ignoreTextChange("", "", false) },
            dynamicListName = "main_grid"
        )
    }

    /**
     * Theme-wrapped form of the three-average layout.
     */
    val oldThemeThreeAverageLambda: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme(content = threeAverageLayoutLambda)
    }

}

/**
 * Takes a tile click and does nothing with it.
 */
private fun onTileClick(it: BadgeType) {}
/**
 * Takes a text change and does nothing with it, so sheet edits in these layouts have no effect.
 */
private fun ignoreTextChange(oldText: String, newText: String, changed: Boolean) {}
