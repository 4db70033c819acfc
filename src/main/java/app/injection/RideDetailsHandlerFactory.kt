/*
 * Creates a RideDetailsHandler from its details source and a RideRequestHandler.
 */
package app.injection

import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import ride.RideRequestHandler
import ridedetails.RideDetailsHandler
import ridedetails.RideDetailsSource
import org.koin.core.scope.Scope as KoinScope

class RideDetailsHandlerFactory : TwoArgFunction<KoinScope, InjectionParameters, RideDetailsHandler> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): RideDetailsHandler {
        return RideDetailsHandler(
            rideDetailsSource = scope.get(
                RideDetailsSource::class, null, null),
            rideRequestHandler = scope.get(
                RideRequestHandler::class, null, null)
        )
    }
}
