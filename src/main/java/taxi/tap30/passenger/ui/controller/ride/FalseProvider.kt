/*
 * Always supplies false and is passed as a flag source by ParametersProvider.
 */
package taxi.tap30.passenger.ui.controller.ride

internal class FalseProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
