/*
 * Builds a SocketLocationChannel from five dependencies that Koin resolves by constructor
 * parameter type. RideOnSocketModule invokes it inside a single block, so the container holds one
 * instance.
 */
package app.di7

import app.rideonsocket.location.SocketLocationChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RideOnSessionSingletonFactory : Function2<Scope, ParametersHolder, SocketLocationChannel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SocketLocationChannel {
        return SocketLocationChannel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
