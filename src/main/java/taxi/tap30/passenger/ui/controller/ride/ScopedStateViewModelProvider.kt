/*
 * Looks up a StateService in the given Koin scope on each call, passing the qualifier and lazily
 * built parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import hint.StateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Scoped dependency provider
class ScopedStateViewModelProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StateService {

    /**
     * Throws if the scope has no matching definition.
     */
    override fun invoke(): StateService = scope.get(StateService::class, qualifier, parameters)

}
