/*
 * Wraps an action so it can be called like a function with no arguments.
 */
package taxi.tap30.passenger.feature.home.ride.request

internal class MapMarkerDebounceAction(private val action: () -> Unit) {
	operator fun invoke() {
		action.invoke()
	}
}
