/*
 * Wraps the scope's SuperAppServicesRepository in a SuperAppServicesFetcher. The class is
 * internal, like SuperAppServicesRepositoryFactory, which builds that repository, so both are
 * visible only inside this module.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp2.SuperAppServicesRepository
import app.superapp.usecase.SuperAppServicesFetcher

/** Koin factory definition. */
internal class StateWrapperFactory :
    Function2<Scope, ParametersHolder, SuperAppServicesFetcher> {
    override fun invoke(scope: Scope, params: ParametersHolder): SuperAppServicesFetcher {
        return SuperAppServicesFetcher(
            scope.get(clazz = SuperAppServicesRepository::class, qualifier = null, parameters = null)
        )
    }
}
