/*
 * Creates the SuperAppServicesRepository from the SuperAppServicesApi in the Koin scope.
 * StateWrapperFactory uses this repository type, so its lookup resolves only when a definition for
 * it exists in the scope.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.superapp.remote.SuperAppServicesApi
import superapp2.SuperAppServicesRepository

/** Koin single definition. */
internal class SuperAppServicesRepositoryFactory : Function2<Scope, ParametersHolder, SuperAppServicesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SuperAppServicesRepository {
        return SuperAppServicesRepository(
            scope.get(clazz = SuperAppServicesApi::class, qualifier = null, parameters = null)
        )
    }
}
