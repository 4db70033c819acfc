/*
 * Looks up a RideHelper in the given scope on demand, passing the optional qualifier and
 * parameters on unchanged.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.parameter.ParametersDefinition
import rideservice.RideHelper

internal class RideHelperLocator(
        private val scope: gp.a_2,
        private val qualifier: a_2?,
        private val function: ParametersDefinition?
) : () -> RideHelper {
    /**
     * The scope is asked again on each invoke, and nothing here caches the result.
     */
    override fun invoke(): RideHelper = scope.get(RideHelper::class, qualifier, function)
}
