/*
 * Wraps a Boolean in a suspend call that returns it unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

private class BooleanValueSuspendFunction {
    suspend operator fun invoke(value: Boolean): Boolean = value
}
