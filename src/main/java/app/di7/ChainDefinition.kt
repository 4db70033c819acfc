/*
 * Koin definition that constructs a RideStatusOptionsBuilder by resolving all seven constructor
 * arguments from the given scope by type; the parameters holder is not read.
 */
package app.di7

import app.ride.service.RideStatusOptionsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChainDefinition : Function2<Scope, ParametersHolder, RideStatusOptionsBuilder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RideStatusOptionsBuilder = RideStatusOptionsBuilder(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
