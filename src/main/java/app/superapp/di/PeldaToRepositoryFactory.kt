package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import partnerapp.data.PeldaToApi
import partnerapp.data.PeldaToRepositoryImpl
import storage.PersistentStorage

/** Koin single definition. */
class PeldaToRepositoryFactory : Function2<Scope, ParametersHolder, PeldaToRepositoryImpl> {
    /**
     * The declared return type is the concrete Impl. Lookups by any other type reach this instance
     * only through an explicit bind.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PeldaToRepositoryImpl {
        return PeldaToRepositoryImpl(
            scope.get(clazz = PeldaToApi::class, qualifier = null, parameters = null),
            scope.get(clazz = PersistentStorage::class, qualifier = null, parameters = null)
        )
    }
}
