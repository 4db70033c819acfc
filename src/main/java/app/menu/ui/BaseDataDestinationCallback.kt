/*
 * Click handler routing a base-data banner to the destination stored in its baseData.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class BaseDataDestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // This reads two levels, casting to BaseDataBanner and then reading baseData.destination,
        // so other banners throw.
        onNavigate((item as MenuContent.Banner.BaseDataBanner).baseData.destination)
    }
}
