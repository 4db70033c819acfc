/*
 * Click handler forwarding a single-item menu entry's own destination to onNavigate.
 */
package app.menu.ui

import menu.MenuContent

import taxi.tap30.passenger.domain.util.SollafenScreen

class DestinationCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
    private val item: MenuContent,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // The destination is read directly off the SingleItem, with no nested item.
        onNavigate((item as MenuContent.SingleItem).destination)
    }
}
