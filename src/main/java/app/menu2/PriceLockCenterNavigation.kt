package app.menu2

import taxi.tap30.passenger.domain.util.SollafenScreen

class PriceLockCenterNavigation(
    private val navigate: (SollafenScreen) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Takes no item, so every call opens the same screen.
        navigate(SollafenScreen.Menu.PriceLockCenter)
    }
}
