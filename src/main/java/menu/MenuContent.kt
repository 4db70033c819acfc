package menu

import app.menu.ItemsBaseData
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * One entry of the menu list: a single row, a pair or a triple of boxes, or a banner.
 */
sealed class MenuContent {

    data class SingleItem(val destination: SollafenScreen) : MenuContent()

    data class TwoItems(
        val firstItem: ItemsBaseData,
        val secondItem: ItemsBaseData,
    ) : MenuContent()

    data class ThreeItems(
        val firstItem: ItemsBaseData,
        val secondItem: ItemsBaseData,
        val thirdItem: ItemsBaseData,
    ) : MenuContent()

    sealed class Banner : MenuContent() {
        data class BaseDataBanner(val baseData: ItemsBaseData) : Banner()

        data class UpdateBanner(val url: String) : Banner()

        data class WebBanner(val url: String) : Banner()
    }
}
