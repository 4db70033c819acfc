/*
 * Koin definition that builds an UpdateInRideOptionsUseCase from three scope-resolved
 * dependencies; Koin throws if any required type has no registration.
 */
package app.di7

import app.ride8.UpdateInRideOptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CompositeDefinition : Function2<Scope, ParametersHolder, UpdateInRideOptionsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateInRideOptionsUseCase =
        UpdateInRideOptionsUseCase(
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
