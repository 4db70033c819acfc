/*
 * Forwards to the host activity's back handling and does nothing when the screen has no activity.
 */
package taxi.tap30.passenger.ui.controller.ride

internal class BackPressAction(private val screen: InRideLegacyScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
