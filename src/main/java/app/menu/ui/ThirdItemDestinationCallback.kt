/*
 * Click handler sending a three-item entry's third destination to onNavigate.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class ThirdItemDestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) : () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // invoke and navigate share this path, and a mismatched item fails only when clicked.
        onNavigate((item as MenuContent.ThreeItems).thirdItem.destination)
    }
}
