/*
 * Looks up an OriginService in the given Koin scope on each call, passing the qualifier and lazily
 * built parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import origin.OriginService

// Scoped dependency provider
class ScopedOriginViewModelProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OriginService {

    /**
     * Throws if the scope has no matching definition.
     */
    override fun invoke(): OriginService = scope.get(OriginService::class, qualifier, parameters)

}
