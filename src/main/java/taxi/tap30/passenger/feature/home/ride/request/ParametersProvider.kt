/*
 * Builds fresh Koin parameters on each call, holding the directions provider that
 * RideRequestScreen derives from the lazy ride state.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.parameter.parametersOf
import app.state3.RideState

internal class ParametersProvider(private val rideState: Lazy<RideState>) :
	() -> DefinitionParameters {
	override fun invoke(): DefinitionParameters = parametersOf(RideRequestScreen.getDirectionsProvider(rideState))
}
