/*
 * Click handler sending a two-item entry's first destination to onNavigate.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class FirstAltItemDestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) : () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // Requires a TwoItems item, so a ThreeItems item passed here throws on click.
        onNavigate((item as MenuContent.TwoItems).firstItem.destination)
    }
}
