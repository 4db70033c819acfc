/*
 * Assembles a PrefetchCoarseLocationUseCaseImpl for Koin from the app config, a coarse location
 * provider, the user location store and the event logger, fetching each from the scope on every
 * call.
 */
package app.di8

import app.location6.PrefetchCoarseLocationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RideDetailsDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        PrefetchCoarseLocationUseCaseImpl(

            getAppConfigUseCase = scope.get(),

            coarseLocationProvider = scope.get(),

            userLocationDataStore = scope.get(),

            mainEventActionLogger = scope.get(),
        )
}
