/*
 * Click handler that wraps a web banner's url in a web-url screen and navigates there.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class WebUrlCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // A new screen value is built from the banner's url on each click.
        onNavigate(SollafenScreen.General.WebUrl((item as MenuContent.Banner.WebBanner).url))
    }
}
