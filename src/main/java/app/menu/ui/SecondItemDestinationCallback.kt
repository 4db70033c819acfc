/*
 * Click handler sending a three-item entry's second destination to onNavigate.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class SecondItemDestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) : () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // The cast happens at click time, so any other MenuContent subtype throws
        // ClassCastException.
        onNavigate((item as MenuContent.ThreeItems).secondItem.destination)
    }
}
