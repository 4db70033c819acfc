/*
 * Builds the SocketRideEventHandler from four dependencies resolved by type. RideOnSocketModule
 * registers it as a single, so one handler is shared.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.socket2.SocketRideEventHandler

class RideOnStateSingletonFactory : Function2<Scope, ParametersHolder, SocketRideEventHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): SocketRideEventHandler {
        return SocketRideEventHandler(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
