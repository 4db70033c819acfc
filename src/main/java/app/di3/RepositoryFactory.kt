/*
 * Creates SetRoutingStateUseCase on the RoutingRepository from the scope. ViewModelProviderFactory
 * resolves this use case when it builds ExitRoutingConfirmationViewModel.
 */
package app.di3

import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.format.SetRoutingStateUseCase

internal class RepositoryFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val routingRepository = p1.get<Any>(RoutingRepository::class, null, null) as RoutingRepository
        return SetRoutingStateUseCase(routingRepository)
    }
}
