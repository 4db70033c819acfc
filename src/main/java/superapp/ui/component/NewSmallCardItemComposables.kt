/*
 * Holds ready-made composable lambdas, each run in a ColumnScope, that render a NewSmallCardItem
 * from mock tile data. previewOne and previewTwo build the card directly at a fixed 72 dp width
 * with a click handler that does nothing. The two old-theme lambdas call those builders inside
 * PassengerPreviewTheme, so the same card is shown under that theme. The lambdas share no state
 * and can be invoked in any order.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.superservice.ServiceCardClickParams
import app.theme2.PassengerPreviewTheme
import app.tile.ImagePreviewType
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.R

internal object NewSmallCardItemComposables {

    /**
     * Matches the onClick parameter type so it can be passed as a function reference, and ignores
     * the click params it receives.
     */
    private fun noopClick(it: ServiceCardClickParams) {
    }

    /**
     * Uses the Others tile key, a pill badge and a large school drawable, so the title, badge and
     * image all appear on one card.
     */
    val previewOne: @Composable ColumnScope.() -> Unit = {
        NewSmallCardItem(
            getMockTileComponent(
                title = "بین شهری",
                pillBadge = getMockPillBadge("جدید"),
                key = AppServiceType.Tile.Others,
                image = ImagePreviewType(
                    drawableRes = R.drawable.ic_school,
                    imageSize = ImagePreviewType.ImageSize.Large
                )
            ), onClick = ::noopClick,
            modifier = Modifier.width(72.dp)
        )
    }

    val oldThemePreview: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme {
            previewOne()
        }
    }

    val previewTwo: @Composable ColumnScope.() -> Unit = {
        NewSmallCardItem(
            getMockTileComponent(
                title = "بین شهری",
                pillBadge = getMockPillBadge("جدید"),
                key = AppServiceType.Tile.Others,
                image = ImagePreviewType(
                    drawableRes = R.drawable.ic_school,
                    imageSize = ImagePreviewType.ImageSize.Large
                )
            ), onClick = ::noopClick,
            modifier = Modifier.width(72.dp)
        )
    }

    val oldThemePreviewTwo: @Composable ColumnScope.() -> Unit = {
        PassengerPreviewTheme {
            previewTwo()
        }
    }
}
