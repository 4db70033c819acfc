/*
 * Click handler that always navigates to the fixed price-lock center screen, taking no menu item.
 */
package app.menu.ui

import taxi.tap30.passenger.domain.util.SollafenScreen

class PriceLockCenterCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        onNavigate(SollafenScreen.Menu.PriceLockCenter)
    }
}
