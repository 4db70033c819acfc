/*
 * Assembles FetchRoutesUseCase from the RoutingRepository, the combined-plans flow use case from
 * settings, and the ActionExecutor and ValueLoader pair that several other factories here also
 * inject. Each dependency is looked up by class with a null qualifier and null parameters, and a
 * type with no definition makes invoke throw before the use case is constructed.
 */
package app.di3

import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.navigation.format.FetchRoutesUseCase
import app.settings.usecase.GetCombinedPlansFlowUseCase

internal class ServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val routingRepository = p1.get<Any>(RoutingRepository::class, null, null) as RoutingRepository
        val getCombinedPlansFlowUseCase = p1.get<Any>(GetCombinedPlansFlowUseCase::class, null, null) as GetCombinedPlansFlowUseCase
        val actionExecutor = p1.get<Any>(ActionExecutor::class, null, null) as ActionExecutor
        val valueLoader = p1.get<Any>(ValueLoader::class, null, null) as ValueLoader
        return FetchRoutesUseCase(routingRepository, getCombinedPlansFlowUseCase, actionExecutor, valueLoader)
    }
}
