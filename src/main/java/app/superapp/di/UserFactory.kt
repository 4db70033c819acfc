/*
 * Builds SyncSeniorModeConfigUseCase from the AppConfigRepository and SeniorModeConfigStore in the
 * Koin scope. SeniorModeConfigStoreFactory constructs that store type and FeatureBundleFactory
 * also reads it, so both take it from the scope's unqualified definition.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config8.AppConfigRepository
import superapp2.SeniorModeConfigStore
import app.superapp.usecase.SyncSeniorModeConfigUseCase

/** Koin factory definition. */
class UserFactory : Function2<Scope, ParametersHolder, SyncSeniorModeConfigUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncSeniorModeConfigUseCase {
        return SyncSeniorModeConfigUseCase(
            scope.get(clazz = AppConfigRepository::class, qualifier = null, parameters = null),
            scope.get(clazz = SeniorModeConfigStore::class, qualifier = null, parameters = null)
        )
    }
}
