/*
 * Builds a RideRequestHandler from the ride location repository and the session store, both looked
 * up by class.
 */
package app.injection

import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import passenger.repository.RideLocationRepository
import ride.RideRequestHandler
import org.koin.core.scope.Scope as KoinScope
import session.SessionStore

class RideRequestHandlerFactory : TwoArgFunction<KoinScope, InjectionParameters, RideRequestHandler> {
    /**
     * RideViewModelFactory and RideDetailsHandlerFactory both request RideRequestHandler, so if
     * either input here cannot be resolved, neither of them can be built.
     */
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): RideRequestHandler {
        return RideRequestHandler(
            rideLocationRepository = scope.get(
                RideLocationRepository::class, null, null),
            sessionStore = scope.get(
                SessionStore::class, null, null)
        )
    }
}
