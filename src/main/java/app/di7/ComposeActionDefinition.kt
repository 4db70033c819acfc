package app.di7

import gallaro.ui.GallaRoSheetStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Seven dependencies, each resolved by the type of its matching constructor parameter; none come
 * from p2.
 */
internal class ComposeActionDefinition : Function2<Scope, ParametersHolder, GallaRoSheetStateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GallaRoSheetStateUseCase = GallaRoSheetStateUseCase(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
