/*
 * Builds a RideStateHandler from a RideStateSource, the session store and a
 * NewPreviewActionsContentKt, each resolved by class.
 */
package app.injection

import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import ride.RideStateHandler
import ridestate.RideStateSource
import org.koin.core.scope.Scope as KoinScope
import session.SessionStore
import unnamed.NewPreviewActionsContentKt

class RideStateHandlerFactory : TwoArgFunction<KoinScope, InjectionParameters, RideStateHandler> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): RideStateHandler {
        return RideStateHandler(
            rideStateSource = scope.get(
                RideStateSource::class, null, null),
            sessionStore = scope.get(
                SessionStore::class, null, null),
            rideStateModel = scope.get(
                NewPreviewActionsContentKt::class, null, null)
        )
    }
}
