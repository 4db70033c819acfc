/*
 * Assembles a HomeDestinationUseCase from five dependencies resolved from the Koin scope by type
 * alone. Every call yields a new instance, and the first type that cannot be resolved makes Koin
 * throw.
 */
package app.di.modules

import app.home.usecase.HomeDestinationUseCase
import app.rating.nps.ActiveRatingProvider
import app.service.AppServiceFlowUseCase
import app.state3.BlockStateHolder
import app.state3.CoreServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.mapping2.GetRideUseCase

class RideStateFactory : Function2<Scope, ParametersHolder, HomeDestinationUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HomeDestinationUseCase {
        val getPastRide = p1.get<GetRideUseCase>(GetRideUseCase::class, null, null)
        val appServiceFlowUseCase = p1.get<AppServiceFlowUseCase>(AppServiceFlowUseCase::class, null, null)
        val activeRatingProvider = p1.get<ActiveRatingProvider>(ActiveRatingProvider::class, null, null)
        val coreServiceProvider = p1.get<CoreServiceProvider>(CoreServiceProvider::class, null, null)
        val blockStateHolder = p1.get<BlockStateHolder>(BlockStateHolder::class, null, null)
        // The order of arguments mirrors the HomeDestinationUseCase constructor, and the return
        // type is the concrete class rather than a supertype.
        return HomeDestinationUseCase(getPastRide, appServiceFlowUseCase, activeRatingProvider, coreServiceProvider, blockStateHolder)
    }
}
