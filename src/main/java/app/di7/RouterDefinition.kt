/*
 * Koin definition constructing a GetInRideOptionsPricePreviewUseCase from one dependency, resolved
 * from the scope by the constructor parameter's type; parameters are ignored.
 */
package app.di7

import app.ride8.GetInRideOptionsPricePreviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RouterDefinition : Function2<Scope, ParametersHolder, GetInRideOptionsPricePreviewUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetInRideOptionsPricePreviewUseCase =
        GetInRideOptionsPricePreviewUseCase(
            p1.get(),
        )
}
