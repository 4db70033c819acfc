/*
 * Constructs a ProfileDetailsNavGraphImpl with no arguments, so invoking it needs no definitions
 * to be present in the scope.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.navigation.ProfileDetailsNavGraphImpl

/** Koin single definition. */
class EmptyNodeFactory : Function2<Scope, ParametersHolder, ProfileDetailsNavGraphImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProfileDetailsNavGraphImpl {
        return ProfileDetailsNavGraphImpl()
    }
}
