/*
 * Looks up RideService in the supplied Koin scope on every call, with the optional qualifier and
 * parameters forwarded as given.
 */
package taxi.tap30.passenger.ui.controller.finding

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ride.RideService

class RideServiceInjector(
    private val scope: Scope,
    private val q: Qualifier?,
    private val p: ParametersDefinition?
) : Function0<RideService> {
    override fun invoke(): RideService {
        return scope.get(RideService::class, q, p)
    }
}
