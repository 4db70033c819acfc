/*
 * Click handler that opens the menu update screen for an update banner's url.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class MenuUpdateCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // Only UpdateBanner is accepted, and its url is passed directly to Update.
        onNavigate(SollafenScreen.Menu.Update((item as MenuContent.Banner.UpdateBanner).url))
    }
}
