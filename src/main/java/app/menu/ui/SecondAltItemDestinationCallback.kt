/*
 * Click handler sending a two-item entry's second destination to onNavigate.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class SecondAltItemDestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // The cast is checked on each click, while construction accepts any MenuContent.
        onNavigate((item as MenuContent.TwoItems).secondItem.destination)
    }
}
