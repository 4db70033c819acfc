/*
 * Koin definition that builds a DriverInfoUseCase from three dependencies, each resolved from the
 * scope by its constructor parameter type.
 */
package app.di7

import inride.ui.DriverInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ActionDefinition : Function2<Scope, ParametersHolder, DriverInfoUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DriverInfoUseCase = DriverInfoUseCase(
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
