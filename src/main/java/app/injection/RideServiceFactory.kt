/*
 * Builds a RideService from the app-config use case, its own RideServiceConfig, the session store
 * and the network monitor, each fetched from the scope by class. Each call returns a new
 * RideService, and any sharing of it depends on how the factory is registered.
 */
package app.injection

import app.config4.GetAppConfigUseCase
import kotlin.Function2 as TwoArgFunction
import network.NetworkMonitor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import rideservice.RideService
import rideservice.RideServiceConfig
import org.koin.core.scope.Scope as KoinScope
import session.SessionStore

class RideServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, RideService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): RideService {
        return RideService(
            getAppConfigUseCase = scope.get(
                GetAppConfigUseCase::class, null, null),
            rideServiceConfig = scope.get(
                RideServiceConfig::class, null, null),
            sessionStore = scope.get(
                SessionStore::class, null, null),
            networkMonitor = scope.get(
                NetworkMonitor::class, null, null)
        )
    }
}
