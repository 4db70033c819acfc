/*
 * Koin definition that constructs an InRideSheetStateUseCase from seven dependencies taken out of
 * the scope by the types its constructor declares; each call builds a fresh instance.
 */
package app.di7

import inride.ui.InRideSheetStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ComposeActionDefinition : Function2<Scope, ParametersHolder, InRideSheetStateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InRideSheetStateUseCase = InRideSheetStateUseCase(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
