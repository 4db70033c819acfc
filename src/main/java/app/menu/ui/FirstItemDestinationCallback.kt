/*
 * Click handler sending a three-item entry's first destination to onNavigate.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class FirstItemDestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) : () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // The cast runs on each click, so a non-ThreeItems item throws here.
        onNavigate((item as MenuContent.ThreeItems).firstItem.destination)
    }
}
