/*
 * Registers RideCancellationChecker as a factory in the root scope by assembling its bean
 * definition directly. Each resolution calls createCancellationHandler, which wires a new checker
 * to the RideRepository resolved from the scope.
 */
package app.di7

import definition.BeanDefinition
import definition.Kind
import definition.KoinDefinition
import dsl.module
import instance.FactoryInstanceFactory
import module.Module
import org.koin.core.parameter.ParametersHolder
import registry.ScopeRegistry
import org.koin.core.scope.Scope
import app.state4.RideRepository
import app.ride8.RideCancellationChecker

fun cancellationDIModule(): Module =
    module { registerCancellationModule(this) }

fun registerCancellationModule(module: Module) {
    val handlerDefinition = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            RideCancellationChecker::class,
            null,
            { params -> createCancellationHandler(this, params) },
            Kind.Factory,
            emptyList()
        )
    )
    // Indexes the definition under RideCancellationChecker so that a lookup by that type reaches
    // it.
    module.indexPrimaryType(handlerDefinition)
    KoinDefinition(module, handlerDefinition)
}

fun createCancellationHandler(scope: Scope, params: ParametersHolder): RideCancellationChecker =
    RideCancellationChecker(scope.get<RideRepository>())
