/*
 * Gives a SeniorModeConfigStore constructed with the PersistentStorage from the Koin scope.
 * FeatureBundleFactory and UserFactory in this package each take a SeniorModeConfigStore from the
 * scope.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.PersistentStorage
import superapp2.SeniorModeConfigStore

/** Koin single definition. */
class SeniorModeConfigStoreFactory : Function2<Scope, ParametersHolder, SeniorModeConfigStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): SeniorModeConfigStore {
        return SeniorModeConfigStore(
            scope.get(clazz = PersistentStorage::class, qualifier = null, parameters = null)
        )
    }
}
