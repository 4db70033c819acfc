/*
 * Koin definition that creates a BatchRideRequestCreator from one dependency resolved by type from
 * the calling scope.
 */
package app.di7

import app.ride8.BatchRideRequestCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FeedWrapperDefinition : Function2<Scope, ParametersHolder, BatchRideRequestCreator> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BatchRideRequestCreator = BatchRideRequestCreator(
            p1.get(),
        )
}
