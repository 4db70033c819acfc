/*
 * Builds an AnimationShownUseCase over the GroupMoreRepository in the Koin scope.
 * ContentWrapperFactory hands the same repository type to GroupMoreStateProvider, so both objects
 * receive whatever instance the scope's definition yields.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.banner2.GroupMoreRepository
import app.superapp.usecase.AnimationShownUseCase

/** Koin factory definition. */
class MessageWrapperFactory :
    Function2<Scope, ParametersHolder, AnimationShownUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnimationShownUseCase {
        return AnimationShownUseCase(
            scope.get(clazz = GroupMoreRepository::class, qualifier = null, parameters = null)
        )
    }
}
