/*
 * Fetches the location service from the given Koin scope on each call, passing through the
 * optional qualifier and parameters. The Koin definition decides whether calls share one instance.
 */
package taxi.tap30.passenger.ui.controller.finding

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import service.LocationService

class LocationServiceInjector(
    private val scope: Scope,
    private val q: Qualifier?,
    private val p: ParametersDefinition?
) : Function0<LocationService> {
    override fun invoke(): LocationService {
        return scope.get(LocationService::class, q, p)
    }
}
