/*
 * Forwards each invocation to the screen's back-press handling.
 */
package taxi.tap30.passenger.feature.home.destination

internal class PressBack(private val screen: SelectNewDestinationScreen) : Function0<Unit> {
    override fun invoke() {
        screen.onBackPressed()
    }
}
