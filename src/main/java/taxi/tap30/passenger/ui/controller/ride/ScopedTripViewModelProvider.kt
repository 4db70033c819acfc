/*
 * Looks up a TripService in the given Koin scope on each call, passing the qualifier and lazily
 * built parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import trip.TripService

// Scoped dependency provider
class ScopedTripViewModelProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TripService {

    /**
     * Throws if the scope has no matching definition.
     */
    override fun invoke(): TripService = scope.get(TripService::class, qualifier, parameters)

}
