/*
 * Koin definition returning the concrete ResetEditedRideSettingsUseCaseImpl built from one
 * scope-resolved dependency; the declared result type is the Impl class itself.
 */
package app.di7

import app.ride8.ResetEditedRideSettingsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModelWrapperDefinition : Function2<Scope, ParametersHolder, ResetEditedRideSettingsUseCaseImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResetEditedRideSettingsUseCaseImpl =
        ResetEditedRideSettingsUseCaseImpl(
            p1.get(),
        )
}
