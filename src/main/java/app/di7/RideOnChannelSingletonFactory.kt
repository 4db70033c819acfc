package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nornerio.NorneRioChannel

/**
 * Used as a single, so one NorneRioChannel serves all injections in the container.
 */
class RideOnChannelSingletonFactory : Function2<Scope, ParametersHolder, NorneRioChannel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NorneRioChannel {
        return NorneRioChannel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
