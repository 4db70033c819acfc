/*
 * Creates a RideDetailsHandler from its details source and a RideRequestHandler.
 */
package app.injection

import functions.TwoArgFunction
import params.InjectionParameters
import ride.RideRequestHandler
import ridedetails.RideDetailsHandler
import ridedetails.RideDetailsSource
import scope.KoinScope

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
