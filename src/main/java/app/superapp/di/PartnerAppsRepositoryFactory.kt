/*
 * Creates PartnerAppsRepositoryImpl from the PartnerAppsApi and PersistentStorage resolved in the
 * Koin scope. It returns the Impl type itself, not the PartnerAppsRepository type that other
 * factories here look up.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import partnerapp.data.PartnerAppsApi
import partnerapp.data.PartnerAppsRepositoryImpl
import storage.PersistentStorage

/** Koin single definition. */
class PartnerAppsRepositoryFactory : Function2<Scope, ParametersHolder, PartnerAppsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PartnerAppsRepositoryImpl {
        return PartnerAppsRepositoryImpl(
            scope.get(clazz = PartnerAppsApi::class, qualifier = null, parameters = null),
            scope.get(clazz = PersistentStorage::class, qualifier = null, parameters = null)
        )
    }
}
