/*
 * Produces a ConfigService from three scope lookups: the service type provider, the app-config use
 * case and the ride history repository.
 */
package app.injection

import app.config4.GetAppConfigUseCase
import config.ConfigService
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository.RideHistoryRepository
import org.koin.core.scope.Scope as KoinScope
import app.service.type.ServiceTypeProvider

class ConfigServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, ConfigService> {
    /**
     * NotificationFactory asks the scope for ConfigService, so when this factory is the source,
     * its output becomes an input to building the notification service.
     */
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ConfigService {
        return ConfigService(
            serviceTypeProvider = scope.get(
                ServiceTypeProvider::class, null, null),
            getAppConfigUseCase = scope.get(
                GetAppConfigUseCase::class, null, null),
            rideHistoryRepository = scope.get(
                RideHistoryRepository::class, null, null)
        )
    }
}
