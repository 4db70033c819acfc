/*
 * Assembles ObserveCanRequestUserDataUseCase from the UserDataStore, AuthTokenStore and
 * StartupExperienceRepository taken from the Koin scope. ServiceFactory also gives
 * StartupExperienceRepository to ObserveSeniorModeHandOverUseCase, so both use cases are handed
 * whatever the scope supplies for that type.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import auth.status.UserDataStore
import app.auth6.AuthTokenStore
import app.service.StartupExperienceRepository
import app.superapp.usecase.ObserveCanRequestUserDataUseCase

/** Koin factory definition. */
class WalletFactory :
    Function2<Scope, ParametersHolder, ObserveCanRequestUserDataUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObserveCanRequestUserDataUseCase {
        return ObserveCanRequestUserDataUseCase(
            scope.get(clazz = UserDataStore::class, qualifier = null, parameters = null),
            scope.get(clazz = AuthTokenStore::class, qualifier = null, parameters = null),
            scope.get(clazz = StartupExperienceRepository::class, qualifier = null, parameters = null)
        )
    }
}
