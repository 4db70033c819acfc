/*
 * A function object that returns false on every call.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

internal object AlwaysFalseProvider : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return false
    }
}
