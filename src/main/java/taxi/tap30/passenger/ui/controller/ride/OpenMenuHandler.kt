/*
 * Callback that opens the in-ride screen's menu each time it is invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

internal class OpenMenuHandler(private val screen: LegacyInRideScreen) : () -> Unit {
    override fun invoke() {
        screen.openMenu()
    }
}
