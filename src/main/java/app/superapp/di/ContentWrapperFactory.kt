/*
 * Creates a new GroupMoreStateProvider on each call around the GroupMoreRepository resolved from
 * the Koin scope; the repository comes from whatever definition the scope holds for that class.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.banner2.GroupMoreRepository
import app.superapp.usecase.GroupMoreStateProvider

/** Koin factory definition. */
class ContentWrapperFactory :
    Function2<Scope, ParametersHolder, GroupMoreStateProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): GroupMoreStateProvider {
        return GroupMoreStateProvider(
            scope.get(clazz = GroupMoreRepository::class, qualifier = null, parameters = null)
        )
    }
}
