/*
 * A no-argument action that asks the screen to open its menu.
 */
package taxi.tap30.passenger.ui.controller.ride

internal class OpenMenuAction(private val screen: InRideLegacyScreen) : () -> Unit {
    override fun invoke() {
        screen.openMenu()
    }
}
