/*
 * Looks up a RideService in the given scope on demand, passing the optional qualifier and
 * parameters on unchanged.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.parameter.ParametersDefinition
import rideservice.RideService

internal class RideServiceLocator(
        private val scope: gp.a_2,
        private val qualifier: a_2?,
        private val function: ParametersDefinition?
) : () -> RideService {
    /**
     * The scope is asked again on each invoke, and nothing here caches the result between calls.
     */
    override fun invoke(): RideService = scope.get(RideService::class, qualifier, function)
}
