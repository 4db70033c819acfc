/*
 * Builds a PartnerAppsLoader from two dependencies taken from the Koin scope: the app config use
 * case and the partner apps repository.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config4.GetAppConfigUseCase
import app.state4.PartnerAppsRepository
import partnerapps.PartnerAppsLoader

/** Koin factory definition. */
class ActionFactory : Function2<Scope, ParametersHolder, PartnerAppsLoader> {
    override fun invoke(scope: Scope, params: ParametersHolder): PartnerAppsLoader {
        // Each lookup is by class alone, so the type's unqualified definition in the scope
        // supplies it.
        return PartnerAppsLoader(
            scope.get(clazz = GetAppConfigUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = PartnerAppsRepository::class, qualifier = null, parameters = null)
        )
    }
}
