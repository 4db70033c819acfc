package app.di7

import app.ride8.GetGallaRoOptionsPricePreviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The constructor argument's type selects which scope definition p1.get() returns here.
 */
internal class RouterDefinition : Function2<Scope, ParametersHolder, GetGallaRoOptionsPricePreviewUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetGallaRoOptionsPricePreviewUseCase =
        GetGallaRoOptionsPricePreviewUseCase(
            p1.get(),
        )
}
