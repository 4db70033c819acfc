package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.safetyonsocket.SafetyOnSocketChannel

/**
 * Used as a single, so one SafetyOnSocketChannel serves all injections in the container.
 */
class RideOnChannelSingletonFactory : Function2<Scope, ParametersHolder, SafetyOnSocketChannel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SafetyOnSocketChannel {
        return SafetyOnSocketChannel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
